// Stand-in for MobSDK (com.mob, part of ShareSDK, served only by MobSDK's own repository): the setup
// the app's Application makes before ShareSDK is used. Until it is called, Platform.authorize()
// answers onError.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /**
     * The application context given to init, or null before it.
     */
    public static Context getContext() {
        return context;
    }
}
