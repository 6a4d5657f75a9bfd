package com.galbefen.graphic.app.prefs;

import com.jess.arms.d.c_2;
import com.galbefen.graphic.app.util.ContextHolder;

import java.util.ArrayList;

public class AppPrefs {

    /**
     * Nothing in this class reads or assigns this field.
     */
    public static String sharedKey;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * 设置新手引导
     */
    public static void setGuide(boolean isGuide) {
        // The preference file name and the key are both "isGuide".
        PrefsHelper.getInstance().setBoolean(ContextHolder.getContext(), "isGuide", "isGuide", isGuide);
    }

    public static int getFreeCount() {
        // Reads the free count stored under "sp_free"; setFreeCount writes the same key.
        return c_2.b(ContextHolder.getContext(), "sp_free");
    }

    public static boolean isGuide() {
        return PrefsHelper.getInstance().getBoolean2(ContextHolder.getContext(), "isGuide", "isGuide");
    }

    public static void setFreeCount(int sum) {
        c_2.a(ContextHolder.getContext(), "sp_free", sum);
    }
}
