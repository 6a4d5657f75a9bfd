/*
 * Shows one process-wide loading dialog with a message, replacing any dialog already on screen.
 * showDialog dismisses the previous instance, builds a new one for an Activity and shows it unless
 * the Activity is finishing; dismissDialog hides it and clears the static instance and message
 * view. All static entry points are synchronized on the class, and the shared TextView points into
 * the most recently built dialog.
 */
package com.galbefen.graphic.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbefen.graphic.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {

    private volatile static LoadingDialog instance;
    private static TextView messageView;
    private WeakReference<Context> contextRef = new WeakReference<>(null);

    public LoadingDialog(final Context context, final String message) {
        super(context, R.style.CustomProgressDialog);
        initView(context, message);
    }

    private void initView(final Context context, final String message) {
        // The field starts as an empty reference, so the view is built only once per dialog
        // object.
        if (this.contextRef.get() == null) {
            this.contextRef = new WeakReference<>(context);
            View contentView = LayoutInflater.from(this.contextRef.get()).inflate(R.layout.dialog, null);
            messageView = contentView.findViewById(R.id.tv_message);
            messageView.setText(EmptyCheckUtils.toText(message));
            this.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            // Consuming every key, including Back, means Back never cancels the dialog even when
            // showDialog later makes it cancelable.
            this.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            this.setOnCancelListener(this);
        }
    }

    public static synchronized void showWithMessage(final Context context,
                                                    final String message) {
        LoadingDialog.showDialog(context, message, true);
    }

    public static synchronized void show(final Context context) {
        LoadingDialog.showWithMessage(context, "loading...");
    }

    public static synchronized void showDialog(final Context context,
                                               final String message, final boolean cancelable) {
        if (LoadingDialog.instance != null && LoadingDialog.instance.isShowing()) {
            LoadingDialog.instance.dismiss();
        }
        // The old dialog is already dismissed before this check, so a null or non-Activity context
        // just clears the screen without showing anything new.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        LoadingDialog.instance = new LoadingDialog(context, message);
        // Runs after initView, so this value replaces the false set there; show and
        // showWithMessage pass true.
        LoadingDialog.instance.setCancelable(cancelable);
        // A finishing Activity gets no dialog, since its window may already be going away.
        if (LoadingDialog.instance != null && !LoadingDialog.instance.isShowing() && !((Activity) context).isFinishing()) {
            LoadingDialog.instance.show();
        }
    }

    public static synchronized void dismissDialog() {
        if (LoadingDialog.instance != null) {
            if (LoadingDialog.instance.isShowing()) {
                LoadingDialog.instance.dismiss();
            }
        }
        if (LoadingDialog.messageView != null) {
            LoadingDialog.messageView = null;
        }
        LoadingDialog.instance = null;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
    }
}
