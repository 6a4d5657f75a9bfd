/*
 * Four stateless static methods, each storing one framework dependency into a
 * ScribblePagePresenter: the error handler, the application, the app manager and the image loader.
 * Each assignment overwrites any earlier value and accepts null, so the caller decides which
 * fields get set.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注入 {@link ScribblePagePresenter} 的成员字段
 */
public final class ScribblePagePresenter_MembersInjector {

    public static void injectErrorHandler(ScribblePagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void injectApplication(ScribblePagePresenter instance, Application application) {
        instance.application = application;
    }
    public static void injectAppManager(ScribblePagePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
    public static void injectImageLoader(ScribblePagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
