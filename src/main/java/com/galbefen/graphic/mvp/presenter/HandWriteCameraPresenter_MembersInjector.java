/*
 * Static setters that each write one of HandWriteCameraPresenter's four framework fields (error
 * handler, application, app manager, image loader) directly, with no checks. A caller that skips
 * one leaves that field unassigned. The methods can be called in any order, since each touches a
 * different field.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注入 {@link HandWriteCameraPresenter} 的成员字段
 */
public final class HandWriteCameraPresenter_MembersInjector {

    public static void injectErrorHandler(HandWriteCameraPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void injectApplication(HandWriteCameraPresenter instance, Application application) {
        instance.application = application;
    }
    public static void injectAppManager(HandWriteCameraPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
    public static void injectImageLoader(HandWriteCameraPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
