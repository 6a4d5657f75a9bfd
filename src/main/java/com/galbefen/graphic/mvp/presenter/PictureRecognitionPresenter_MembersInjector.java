/*
 * Static setters that each write one injected dependency into a package-visible field of a
 * PictureRecognitionPresenter. They are for use after the presenter has been constructed.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * <p>
 * 注入PictureRecognitionPresenter的成员字段
 * <p>
 *
 */
public final class PictureRecognitionPresenter_MembersInjector {
    /**
     * Each setter assigns without checks, so calling it twice keeps the last value and passing
     * null clears the field.
     */
    public static void injectErrorHandler(PictureRecognitionPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(PictureRecognitionPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(PictureRecognitionPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(PictureRecognitionPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
