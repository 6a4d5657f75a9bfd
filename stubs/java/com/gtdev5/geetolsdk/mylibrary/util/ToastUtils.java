// Stand-in for the gtdev5 geetolsdk client's ToastUtils (com.gtdev5.geetolsdk.mylibrary, no public
// release): a short Toast shown with the context given to GeetolSDK.init.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(GeetolSDK.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
