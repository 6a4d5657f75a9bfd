/*
 * Static setters that each write one injected dependency straight into a package-visible field of
 * a CameraPresenter. CameraPresenter_Factory.get() calls them right after construction.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注入 {@link CameraPresenter} 的成员字段
 */
public final class CameraPresenter_MembersInjector {

    /**
     * There is no null check, so a null argument leaves the field null, and a later call
     * overwrites an earlier value.
     */
    public static void injectErrorHandler(CameraPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    public static void injectApplication(CameraPresenter instance, Application application) {
        instance.application = application;
    }
    public static void injectAppManager(CameraPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
    public static void injectImageLoader(CameraPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
