// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served here): a full-screen
// layer over the Activity's content with a dimmed background. show() adds it to the content view,
// inflating the subclass's getImplLayoutId() layout and calling onCreate() the first time;
// dismiss() removes it, as does a tap on the dimmed area.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private View popupImplView;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
    }

    protected abstract int getImplLayoutId();

    /**
     * Where the popup's own layout sits on the screen.
     */
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called once, after the popup's layout is inflated; subclasses bind their views here.
     */
    protected void onCreate() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) popupImplView.getLayoutParams()).gravity = getPopupGravity();
            // Taps inside the popup stay there instead of reaching the dimmed area.
            popupImplView.setClickable(true);
            addView(popupImplView);
            onCreate();
        }
        ViewGroup content = findActivity(getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
