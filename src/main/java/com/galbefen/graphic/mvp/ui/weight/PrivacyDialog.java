package com.galbefen.graphic.mvp.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.ui.activity.PrivacyPolicyActivity;
import com.galbefen.graphic.mvp.ui.activity.UserAgreementActivity;

/**
 * 首次启动的隐私政策弹窗: 同意或不同意, 不能点外部关闭
 */
public class PrivacyDialog {
    /**
     * Holds the shown dialog so the static dismiss can close it later. It is cleared again on
     * dismiss.
     */
    private static Dialog dialog;

    public interface Callback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Button clicks only call the callback and do not close the dialog, so the caller decides when
     * to call dismiss.
     */
    public static void show(Activity activity, Callback callback) {
        dialog = create(activity, R.string.privacy_dialog_title, R.string.privacy_dialog_content,
                R.string.privacy_agree, R.string.privacy_disagree);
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

    /**
     * 两个隐私弹窗共用的布局; 文字中的《用户协议》《隐私政策》可点击打开对应页面
     */
    static Dialog create(Activity activity, int title, int content, int agree, int disagree) {
        // Package-private so that PrivacyAgainDialog can build the same layout with different
        // strings.
        Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.setContentView(R.layout.dialog_privacy);
        // The back key and outside touches cannot close it, so the only way out is through the two
        // buttons and the callback.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.privacyTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.agree)).setText(agree);
        ((TextView) dialog.findViewById(R.id.disagree)).setText(disagree);

        // Each link is found by searching the content string for its own text. If the content does
        // not contain that exact text, that link is skipped and the rest of the text still shows.
        String text = activity.getString(content);
        SpannableString spannable = new SpannableString(text);
        addLink(activity, spannable, text, activity.getString(R.string.user_agreement), UserAgreementActivity.class);
        addLink(activity, spannable, text, activity.getString(R.string.privacy_policy_link), PrivacyPolicyActivity.class);
        TextView contentTv = dialog.findViewById(R.id.privacyContent);
        contentTv.setText(spannable);
        // Without LinkMovementMethod, taps on the clickable spans would not reach them.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    private static void addLink(Activity activity, SpannableString spannable, String text, String link, Class<?> page) {
        // Only the first occurrence is linked. For example, link text found at index 5 with length
        // 6 gives a span over characters 5 to 11.
        int start = text.indexOf(link);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Starting from the activity itself keeps the new page in the same task as the
                // dialog.
                activity.startActivity(new Intent(activity, page));
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
