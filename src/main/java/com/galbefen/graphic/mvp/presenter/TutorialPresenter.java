package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;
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
    f imageLoader;
    b_2 appManager;


    public TutorialPresenter(TutorialContract model, TutorialModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
