/*
 * Process-wide singleton that stores the host's HairListener and PayResponseListener and opens the
 * common photo screen. init must run before any getHairListener call, which throws while no
 * listener is set. getPayResponseListener also throws until setPayResponseListener supplies one.
 */
package com.velvovan.libhairsalon.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.velvovan.libhairsalon.pay.PayResponseListener;
import com.velvovan.libhairsalon.ui.CommonPhotoActivity;

public class HairManager {

    private PayResponseListener payResponseListener;
    private HairListener hairListener;

    public static HairManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance call. Class initialization makes
     * creating INSTANCE thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final HairManager INSTANCE = new HairManager();
    }

    private HairManager() {

    }

    public void init(Application application, HairListener hairListener) {
        // Each call initializes GeetolSDK with a fixed base URL and replaces any earlier listener.
        GeetolSDK.init(application, "http://sdk.example/app/");
        this.hairListener = hairListener;
    }

    /**
     * Fails fast with a RuntimeException rather than returning null, so callers never need a null
     * check.
     */
    public HairListener getHairListener() {
        if (hairListener == null) {
            throw new RuntimeException("hairListener is null");
        } else {
            return hairListener;
        }
    }

    public void openCommonPhoto(Context context) {
        context.startActivity(new Intent(context, CommonPhotoActivity.class));
    }


    /**
     * Unlike the hair listener, this throws NullPointerException when unset.
     */
    public PayResponseListener getPayResponseListener() {
        if (payResponseListener == null) {
            throw new NullPointerException("hair payResponseListener is not implements");
        } else {
            return payResponseListener;
        }
    }

    public void setPayResponseListener(PayResponseListener payResponseListener) {
        this.payResponseListener = payResponseListener;
    }

}
