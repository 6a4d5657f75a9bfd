/*
 * Keeps the logged-in user in a static field mirrored from DataHelper's stored "superocr" entry;
 * load must run before isLoggedIn or getCurrentUser reflect storage.
 */
package com.galbefen.graphic.app.util;

import com.jess.arms.utils.DataHelper;
import com.galbefen.graphic.mvp.model.entity.UserBean;

public class UserSession {

    /**
     * Null until load finds a stored user, so nobody is logged in before load.
     */
    private static UserBean currentUser;

    /**
     * 获取当前登录用户信息
     */
    public static UserBean getCurrentUser() {
        return currentUser;
    }

    public static void load() {
        if (DataHelper.getDeviceData(ContextHolder.getContext(), "superocr")!=null){
            // Reads the stored entry a second time and casts it, so it must hold a UserBean.
            currentUser = (UserBean) DataHelper.getDeviceData(ContextHolder.getContext(), "superocr");
        } else {
            currentUser = null;
        }

    }

    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    public static void clear() {
        currentUser = null;
        DataHelper.removeSF(ContextHolder.getContext(), "superocr");
    }

    public static void save(UserBean user) {
        DataHelper.saveDeviceData(ContextHolder.getContext(), "superocr", user);
        // save goes through load, so the field always ends up holding whatever the stored entry
        // yields.
        load();
    }
}
