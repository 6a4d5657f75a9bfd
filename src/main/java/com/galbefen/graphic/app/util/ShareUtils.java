/*
 * Opens the system share sheet with a plain-text message.
 */
package com.galbefen.graphic.app.util;

import android.app.Activity;
import android.content.Intent;

import com.galbefen.graphic.R;

public class ShareUtils {

    /**
     * 用系统分享面板分享文字
     */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, titled with the share string, shows the app picker each time rather than a
        // saved default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
