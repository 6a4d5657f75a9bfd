package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Post-construction field setters for MinePresenter, called from MinePresenterFactory.get() after
 * the constructor returns.
 */
public final class MinePresenterInjector {
  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MinePresenter instance, b_2 appComponent) {
    instance.imageLoader = appComponent;
  }

  public static void injectAppManager(MinePresenter instance, f appManager) {
    instance.appManager = appManager;
  }
}
