/*
 * Writes PrivacyPolicyPresenter's error handler, application, app manager and image loader fields,
 * with one static method per field. The class keeps no state, and each method is a single
 * assignment without null checks. The methods are independent, so their calling order does not
 * matter.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns PrivacyPolicyPresenter's package-visible fields after PrivacyPolicyPresenter_Factory has
 * built it.
 */
public final class PrivacyPolicyPresenterInjector {
  public static void injectErrorHandler(PrivacyPolicyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PrivacyPolicyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(PrivacyPolicyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(PrivacyPolicyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
