package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.arch.contract.TutorialContract;
import com.galbefen.graphic.arch.contract.TutorialModule;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the tutorial screen. It holds only the injected dependencies, and these are not
 * released in onDestroy.
 */
public class TutorialPresenter extends BasePresenter<TutorialContract, TutorialModule> {


    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;


    public TutorialPresenter(TutorialContract model, TutorialModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
