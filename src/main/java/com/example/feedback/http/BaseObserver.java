/*
 * Base for request observers that share one dialog field. onSubscribe may open the dialog, and
 * onError or onComplete closes it, so the dialog is cleared whichever way the request ends.
 * Subclasses supply only onNext. Any error is turned into a toast carrying the exception's
 * message.
 */
package com.example.feedback.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.example.feedback.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the feedback requests: shows a loading dialog when asked and a toast on error;
 * onNext is left to subclasses.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Hosts both the dialog and the toasts; when showLoading is true it must be able to show a
     * dialog, as an Activity can.
     */
    private final Context context;
    private final boolean showLoading;
    private ProgressDialog dialog;

    public BaseObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            // Runs on the thread that calls subscribe, before the request starts; that is the main
            // thread in SuggestListActivity.
            dialog = ProgressDialog.show(context, null, context.getString(R.string.suggest_loading));
        }
    }

    @Override
    public void onError(Throwable e) {
        // RxJava never sends onComplete after onError, so closing the dialog here is the only
        // close on failure.
        hideLoading();
        Toast.makeText(context, context.getString(R.string.suggest_request_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        // The null check makes a second call, or a call with loading turned off, do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
