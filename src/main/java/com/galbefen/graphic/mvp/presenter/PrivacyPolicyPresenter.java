/*
 * Binds the privacy-policy model and view through BasePresenter and adds no behavior of its own;
 * onDestroy only defers to the base class.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.PrivacyPolicyContractModel;
import com.galbefen.graphic.core.contract.PrivacyPolicyView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 隐私政策
 */
public class PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyContractModel, PrivacyPolicyView> {
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    // region 构造函数
    public PrivacyPolicyPresenter(PrivacyPolicyContractModel model, PrivacyPolicyView rootView) {
        super(model, rootView);
    }
    // endregion

    // region 生命周期
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    // endregion

}
