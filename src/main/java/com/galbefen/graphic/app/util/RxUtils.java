/*
 * Two ObservableTransformers for IView pages. Both run upstream work on the io scheduler, deliver
 * results on the main thread and end with the view's lifecycle. applySchedulers also shows and
 * hides the view's loading state around the request.
 */
package com.galbefen.graphic.app.util;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 子线程请求, 主线程回调, 请求期间显示加载, 页面销毁时结束
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        // The first subscribeOn, nearest the source, moves the request to io. The second makes the
        // doOnSubscribe above it, and so showLoading, run on the main thread. doFinally hides
        // loading on completion, error or disposal, including when the lifecycle binding ends the
        // stream.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }

    /**
     * 子线程请求, 主线程回调, 页面销毁时结束
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        // Same threading and lifecycle binding as applySchedulers, without touching the loading
        // state.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
