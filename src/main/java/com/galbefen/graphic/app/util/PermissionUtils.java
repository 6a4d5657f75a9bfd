/*
 * Runs an action once a set of permissions is held, first asking the user through a consent dialog
 * and then requesting them with XXPermissions. Three fixed permission arrays cover camera, camera
 * plus storage, and storage alone; the dialog's agree button is what starts the system request.
 */
package com.galbefen.graphic.app.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galbefen.graphic.R;

import java.util.List;

public class PermissionUtils {
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * When all are already granted, onSuccess runs at once on the calling thread and no dialog
     * appears.
     */
    public static void checkAndRequest(Context context, String[] permissions, String rationale, Runnable onSuccess) {
        if (XXPermissions.isGranted(context, permissions)) {
            onSuccess.run();
        } else {
            showRationaleDialog(context, rationale, () -> {
                // Only the granted callback is overridden here, so onSuccess runs only when all is
                // true; a partial grant shows a toast and the action is skipped.
                XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            onSuccess.run();
                        } else {
                            ToastUtils.show("部分权限获取失败");
                        }
                    }
                });
            });
        }
    }

    /**
     * Consent dialog on the popup_edit layout: the title shows the rationale, the left button
     * reads disagree and only dismisses, the right reads agree.
     */
    private static class ConfirmDialog extends Dialog {
        private final Runnable onConfirm;
        private final String message;

        public ConfirmDialog(@NonNull Context context, String message, Runnable onConfirm) {
            super(context, R.style.custom_dialog);
            this.onConfirm = onConfirm;
            this.message = message;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popup_edit);

            TextView title = findViewById(R.id.title);
            TextView cancel = findViewById(R.id.cancelTv);
            TextView confirm = findViewById(R.id.determine);

            cancel.setText("不同意");
            confirm.setText("同意");


            title.setText(message);
            cancel.setOnClickListener(v -> dismiss());
            // Dismissing before running the callback keeps the dialog off screen while the
            // permission request appears.
            confirm.setOnClickListener(v -> {
                dismiss();
                onConfirm.run();
            });
        }
    }

    public static void showRationaleDialog(Context context, String message, Runnable onConfirm) {
        new ConfirmDialog(context, message, onConfirm).show();
    }
}
