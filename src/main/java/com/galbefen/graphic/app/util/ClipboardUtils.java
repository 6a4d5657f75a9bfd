package com.galbefen.graphic.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galbefen.graphic.R;

public class ClipboardUtils {

    /**
     * The clip label is fixed as "Label"; after copying, a confirmation toast is shown through
     * ToastUtils, which must be initialised first.
     */
    public static void copyToClipboard(final Context context, final String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", value);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show(context.getString(R.string.copy_tip));
    }
}
