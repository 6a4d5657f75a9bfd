package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Post-construction setters for MemberPresenter; a null argument is stored as is.
 */
public final class MemberPresenterInjector {
  public static void injectErrorHandler(MemberPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MemberPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MemberPresenter instance, b_2 appComponent) {
    instance.imageLoader = appComponent;
  }

  public static void injectAppManager(MemberPresenter instance, f appManager) {
    instance.appManager = appManager;
  }
}
