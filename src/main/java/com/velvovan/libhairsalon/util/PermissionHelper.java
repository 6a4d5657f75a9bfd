/*
 * Runs an action only once the given permissions are held. If they already are, the action runs at
 * once. Otherwise a confirm dialog shows the caller's explanation, and only after the user agrees
 * does XXPermissions request the permissions. The action runs when all are granted, and a toast
 * appears when only some are.
 */
package com.velvovan.libhairsalon.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.velvovan.libhairsalon.R;

import java.util.List;

public class PermissionHelper {

    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * Declining the dialog just dismisses it, so no request is made and action does not run. The
     * request callback overrides only onGranted.
     */
    public static void requestPermissions(Context context, String[] permissions, String content, Runnable action){
        boolean isGranted = XXPermissions.isGranted(context,permissions);
        if (isGranted){
            action.run();
        }else{
            showConfirmDialog(context, content,  () -> {
                XXPermissions.with(context)
                        .permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    action.run();
                                }else{
                                    ToastUtils.showLong("部分权限获取失败");
                                }
                            }
                        });
            });
        }
    }

    public static void showConfirmDialog(Context context, String message, Runnable onConfirm) {
        new ConfirmDialog(context, message, onConfirm).show();
    }

    /**
     * Reuses the popup_edit layout, relabels its buttons as disagree and agree, and shows the
     * message in the title view.
     */
    private static class ConfirmDialog extends Dialog  {
        private final Runnable onConfirm;
        private final String message;

        public ConfirmDialog(Context context, String message, Runnable onConfirm) {
            super(context, R.style.custom_dialog);
            this.onConfirm = onConfirm;
            this.message = message;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popup_edit);

            TextView titleTv = findViewById(R.id.title);
            TextView cancelTv = findViewById(R.id.cancelTv);
            TextView confirmTv = findViewById(R.id.determine);

            cancelTv.setText("不同意");
            confirmTv.setText("同意");

            titleTv.setText(message);

            cancelTv.setOnClickListener((v) -> dismiss());
            confirmTv.setOnClickListener((v) -> {
                // Dismisses first, so this dialog is gone before onConfirm starts the permission
                // request.
                dismiss();
                onConfirm.run();
            });
        }

    }

}
