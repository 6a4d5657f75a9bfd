/*
 * Reads and writes two settings through ContextHolder's context, so ContextHolder.init must run
 * first: a guide flag in a prefs file and key both named "isGuide", false until set, and a
 * free-use count stored by DataHelper under "sp_free".
 */
package com.galbefen.graphic.app.prefs;

import com.jess.arms.utils.DataHelper;
import com.galbefen.graphic.app.util.ContextHolder;

public class AppPrefs {

    /**
     * 会员标记的键: 1 会员, 0 非会员
     */
    public static String sharedKey = "sp_vip";

    /**
     * 设置新手引导
     */
    public static void setGuide(boolean isGuide) {
        PrefsHelper.getInstance().setBoolean(ContextHolder.getContext(), "isGuide", "isGuide", isGuide);
    }

    public static int getFreeCount() {
        return DataHelper.getIntergerSF(ContextHolder.getContext(), "sp_free");
    }

    public static boolean isGuide() {
        return PrefsHelper.getInstance().getBoolean(ContextHolder.getContext(), "isGuide", "isGuide");
    }

    public static void setFreeCount(int sum) {
        DataHelper.setIntergerSF(ContextHolder.getContext(), "sp_free", sum);
    }
}
