// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served): the one place where the
// errors of the app's requests end up. It logs them.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";
    private final Context mContext;

    public RxErrorHandler(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void handleError(Throwable t) {
        Log.w(TAG, "request failed", t);
    }
}
