// Stand-in for MVPArms (me.jessyan:arms, not served): values kept in one SharedPreferences file;
// objects are stored serialized (Base64 text of their Java serialization).
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class DataHelper {
    private static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static <T> void saveDeviceData(Context context, String key, T device) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(device);
            out.close();
            setStringSF(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        String stored = getStringSF(context, key);
        if (stored == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)));
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
