/*
 * Second privacy prompt that reuses PrivacyDialog's layout with its own strings. show builds the
 * dialog, connects the agree and disagree buttons to the callback and displays it. dismiss closes
 * it and clears the static reference. The buttons do not close the dialog themselves, so the
 * callback has to call dismiss.
 */
package com.galbefen.graphic.mvp.ui.weight;

import android.app.Activity;
import android.app.Dialog;

import com.galbefen.graphic.R;

/**
 * 拒绝隐私政策后的再次确认: 同意则继续, 不同意则退出应用
 */
public class PrivacyAgainDialog {
    /**
     * Holds the last dialog shown until dismiss clears it.
     */
    private static Dialog dialog;

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    public static void show(Activity activity, Callback callback) {
        dialog = PrivacyDialog.create(activity, R.string.privacy_again_title, R.string.privacy_again_content,
                R.string.privacy_again_agree, R.string.privacy_again_disagree);
        dialog.findViewById(R.id.agree).setOnClickListener(v -> callback.onAgree());
        dialog.findViewById(R.id.disagree).setOnClickListener(v -> callback.onDisagree());
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
