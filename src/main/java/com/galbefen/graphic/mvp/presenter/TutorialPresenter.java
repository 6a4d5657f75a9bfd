/*
 * Presenter for the tutorial screen that ties a TutorialContractModel to a TutorialView through
 * BasePresenter and adds no behaviour of its own. Its onDestroy simply defers to the base class.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.arch.contract.TutorialContractModel;
import com.galbefen.graphic.arch.contract.TutorialView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TutorialPresenter extends BasePresenter<TutorialContractModel, TutorialView> {


    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;


    public TutorialPresenter(TutorialContractModel model, TutorialView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
