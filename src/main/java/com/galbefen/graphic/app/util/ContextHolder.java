package com.galbefen.graphic.app.util;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 获取 Application Context
 */
public class ContextHolder {
    private static WeakReference<Context> contextRef;

    /**
     * Must be called before any getContext call, or that call throws.
     */
    public static void init(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static Context getContext() {
        if (contextRef == null) {
            throw new IllegalArgumentException("Initialize BaseUtils with invoke init()");
        }
        // Only a weak reference is held, so the context passed to init must stay reachable, such
        // as the Application itself.
        return contextRef.get().getApplicationContext();
    }
}
