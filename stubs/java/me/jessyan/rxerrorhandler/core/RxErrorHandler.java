// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served): the one place where the
// errors of the app's requests end up. It logs them.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable t) {
        Log.w(TAG, "request failed", t);
    }
}
