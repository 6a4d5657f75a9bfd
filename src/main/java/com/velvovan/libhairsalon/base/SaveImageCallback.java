/*
 * Adapts ImageSaver's result to a toast plus a boolean ResultCallback value: true after a save,
 * false alongside the shown error message.
 */
package com.velvovan.libhairsalon.base;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.velvovan.libhairsalon.http.ResultCallback;
import com.velvovan.libhairsalon.util.ImageSaver;

class SaveImageCallback implements ImageSaver.SaveCallback {

    /**
     * Must be non-null, because both callbacks call it without a check.
     */
    final ResultCallback resultCallback;

    SaveImageCallback(HairListener hairListener, ResultCallback resultCallback) {

        this.resultCallback = resultCallback;

    }

    @Override
    public void onSuccess(String uri) {
        ToastUtils.showShortToast("图片已保存到相册");
        resultCallback.onResult(true);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShortToast(msg);
        resultCallback.onResult(false);
    }
}
