/*
 * Static setters for the four injected fields of a WordListPresenter, called one after another by
 * WordListPresenterFactory.get() right after construction. Each one overwrites the field with its
 * argument, null included.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WordListPresenterInjector {
  public static void injectErrorHandler(WordListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WordListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WordListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WordListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
