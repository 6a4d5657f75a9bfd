package com.galbefen.graphic.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily created singleton with no locking; it holds no state, so an extra instance from a race
 * does no harm.
 */
public class PrefsHelper {

    private static PrefsHelper ourInstance;

    public static PrefsHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new PrefsHelper();
        }
        return ourInstance;
    }


    /**
     * 设置boolean值
     *
     * @param context  上下文
     * @param prefsFile 文件
     * @param key      键
     * @param value    保存的值
     */
    public void setBoolean(Context context, String prefsFile,String key, boolean value) {
        SharedPreferences shPre = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
        // commit() writes to disk synchronously on the calling thread, so the value is persisted
        // before this method returns.
        shPre.edit().putBoolean(key, value).commit();
    }

    /**
     * 读取boolean值
     *
     * @param context  上下文
     * @param prefsFile 文件
     * @param key      键
     * @return Boolean
     */
    public boolean getBoolean(Context context, String prefsFile,String key) {
        SharedPreferences shPre = context.getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
        // A key that was never written reads as false.
        return shPre.getBoolean(key, false);
    }
}
