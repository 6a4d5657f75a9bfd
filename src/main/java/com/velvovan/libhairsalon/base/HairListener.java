/*
 * Hooks the host app supplies for UI feedback, app and user details, starting payments and saving
 * images. HairManager holds the single instance, and BaseActivity and PayManager call through it.
 */
package com.velvovan.libhairsalon.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.velvovan.libhairsalon.http.ResultCallback;

public interface HairListener {

    void showToast(Context context, String msg);

    String getAppName();

    String getUserPhone();

    String getCompany();

    String getPriceType();

    void wechatPay(Activity activity, String prepayId);

    void alipayPay(Activity activity, String orderString);

    void saveImage(BaseActivity activity, Bitmap bitmap, ResultCallback<Boolean> resultCallback);

    void showMessage(String msg);

    void hideLoading();

}
