// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the builder entry that
// the project calls, new XPopup.Builder(context).asCustom(popup), followed by popup.show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Takes a popup written by the app; it is shown by its own show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
