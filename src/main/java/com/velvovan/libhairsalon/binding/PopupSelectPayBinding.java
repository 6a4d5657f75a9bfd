/*
 * Wraps the popup_select_pay layout. bind looks up the five child views by ID from an already
 * inflated LinearLayout root and keeps them in public final fields, so a popup can attach
 * listeners without repeated lookups. A binding is only created when every view is found;
 * otherwise bind throws and no partial object exists.
 */
package com.velvovan.libhairsalon.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvovan.libhairsalon.R;

public final class PopupSelectPayBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imDismiss;

    public final LinearLayout linAi;

    public final LinearLayout linWeChat;

    public final TextView payButton;

    public final TextView priceText;

    private PopupSelectPayBinding(LinearLayout rootView,
                                  ImageView imDismiss,
                                  LinearLayout linAi,
                                  LinearLayout linWeChat,
                                  TextView payButton,
                                  TextView priceText) {
        this.rootView = rootView;
        this.imDismiss = imDismiss;
        this.linAi = linAi;
        this.linWeChat = linWeChat;
        this.payButton = payButton;
        this.priceText = priceText;
    }

    /**
     * Checks the views in a fixed order and updates missingId before each lookup, so the exception
     * names the first absent view. For example, if lin_ai is absent, the message ends with linAi.
     * The last two views are reported as pay and tvPrice. The root itself is cast to LinearLayout,
     * so any other root type throws ClassCastException.
     */
    public static PopupSelectPayBinding bind(View rootView) {
        String missingId = "imDismiss";
        ImageView imDismiss = rootView.findViewById(R.id.im_dismiss);
        if (imDismiss != null) {
            missingId = "linAi";
            LinearLayout linAi = rootView.findViewById(R.id.lin_ai);
            if (linAi != null) {
                missingId = "linWeChat";
                LinearLayout linWeChat = rootView.findViewById(R.id.lin_we_chat);
                if (linWeChat != null) {
                    missingId = "pay";
                    TextView payButton = rootView.findViewById(R.id.pay);
                    if (payButton != null) {
                        missingId = "tvPrice";
                        TextView priceText = rootView.findViewById(R.id.tv_price);
                        if (priceText != null) {
                            return new PopupSelectPayBinding((LinearLayout) rootView, imDismiss, linAi,
                                    linWeChat, payButton, priceText);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
