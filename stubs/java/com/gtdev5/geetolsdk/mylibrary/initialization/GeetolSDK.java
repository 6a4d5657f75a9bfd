// Stand-in for the gtdev5 geetolsdk client (com.gtdev5.geetolsdk.mylibrary, no public release):
// init keeps the Application, whose SharedPreferences and Toasts the other stand-in classes use.
// The base URL is not used: the project calls only HttpUtils.post, always with a full URL.
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.app.Application;
import android.content.Context;

public class GeetolSDK {

    private static Application application;

    public static void init(Application application, String baseUrl) {
        GeetolSDK.application = application;
    }

    /**
     * The Application given to init; used by SpUtils, MapUtils and ToastUtils.
     */
    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException("GeetolSDK.init has not been called");
        }
        return application;
    }
}
