// Stand-in for MVPArms (me.jessyan:arms, not served): small helpers to start screens, read
// strings and leave the app.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static void startActivity(Class<?> activityClass) {
        Activity top = AppManager.getAppManager().getTopActivity();
        // Without a top Activity nothing starts; MVPArms uses the Application with
        // FLAG_ACTIVITY_NEW_TASK.
        if (top != null) {
            top.startActivity(new Intent(top, activityClass));
        }
    }

    public static void startActivity(Intent intent) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        }
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
