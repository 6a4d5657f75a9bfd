// Stand-in for the gtdev5 geetolsdk client's SpUtils (com.gtdev5.geetolsdk.mylibrary, no public
// release): strings kept in the SharedPreferences file "geetolsdk" of the context given to
// GeetolSDK.init.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class SpUtils {

    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return GeetolSDK.getContext().getSharedPreferences("geetolsdk", Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is stored under key.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
