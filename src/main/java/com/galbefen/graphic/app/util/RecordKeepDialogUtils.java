/*
 * Shows a two-button dialog asking whether to open the system browser to look up the filing
 * number, and runs the given action only when the user agrees.
 */
package com.galbefen.graphic.app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galbefen.graphic.R;

public class RecordKeepDialogUtils {

    public static void show(Context context, Runnable onConfirm) {
        new RecordKeepDialog(context, onConfirm).show();
    }

    private static class RecordKeepDialog extends Dialog {
        private final Runnable onConfirm;

        public RecordKeepDialog(@NonNull Context context, Runnable onConfirm) {
            super(context, R.style.custom_dialog);
            this.onConfirm = onConfirm;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Views are looked up here, after setContentView, since they exist only once the
            // layout is set.
            setContentView(R.layout.dialog_record_keep);

            TextView tvContent = findViewById(R.id.tv_content);
            tvContent.setText("是否启动系统浏览器，查询备案号？");
            TextView tvCancel = findViewById(R.id.btn_cancel);
            TextView tvConfirm = findViewById(R.id.btn_ok);
            tvCancel.setText("拒绝");
            tvConfirm.setText("同意");
            tvCancel.setOnClickListener(v -> dismiss());
            // Agree dismisses first, then runs onConfirm; reject only dismisses, so the action
            // never runs on that path.
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                onConfirm.run();
            });
        }
    }
}
