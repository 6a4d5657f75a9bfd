/*
 * Popup window built only through CustomPopupBuilder, which inflates a layout, applies size, touch
 * and animation settings, and lets the caller bind views before the popup is returned. While it is
 * shown, the host activity's window alpha is set to the chosen background alpha, and dismiss sets
 * it back to 1. Dimming works only when the context is an Activity. With any other context the
 * popup still shows, but the page does not change.
 */
package com.galbefen.graphic.mvp.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗: 由 CustomPopupBuilder 按布局创建, 显示时把页面调暗, 关闭时恢复
 */
public class CustomPopup extends PopupWindow {
    private final Context context;
    /**
     * 1 means the page stays fully opaque while the popup is shown.
     */
    private float backgroundAlpha = 1f;

    /**
     * Private, so the builder is the only way to create one.
     */
    private CustomPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The page is dimmed before the popup appears.
        setWindowAlpha(backgroundAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Any dismissal that goes through dismiss() brings the page back to full opacity, whatever
        // alpha was used when showing.
        super.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // This alpha applies to the whole activity window. For example, 0.5 makes the page
            // half transparent behind the popup.
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    /**
     * 布局加载后回调, 用来找控件和设置点击
     */
    public interface OnViewCreatedListener {
        void onViewCreated(View contentView, int layoutResId);
    }

    public static class CustomPopupBuilder {
        private final Context context;
        private int layoutResId;
        private float backgroundAlpha = 1f;
        private boolean outsideTouchable;
        private OnViewCreatedListener listener;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 marks that no animation style was chosen, so the popup keeps its default animation.
         */
        private int animationStyle = -1;

        public CustomPopupBuilder(Context context) {
            this.context = context;
        }

        /**
         * Required before create, because the default of 0 is not a valid layout id for inflation.
         */
        public CustomPopupBuilder setContentLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public CustomPopupBuilder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CustomPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopupBuilder setOnViewCreatedListener(OnViewCreatedListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupBuilder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopupBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopup create() {
            CustomPopup popup = new CustomPopup(context);
            // Inflated without a parent, so the root's layout sizes from XML are not used. The
            // popup's size comes from width and height instead.
            View contentView = LayoutInflater.from(context).inflate(layoutResId, null, false);
            popup.setContentView(contentView);
            popup.setWidth(width);
            popup.setHeight(height);
            popup.setFocusable(true);
            // A transparent background keeps the content layout's own look instead of a default
            // popup frame.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(outsideTouchable);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // Set after the window settings and before the listener runs. The value only takes
            // effect at showAtLocation.
            popup.backgroundAlpha = backgroundAlpha;
            if (listener != null) {
                // Runs once, after all settings are applied but before the popup is shown, so the
                // caller can look up views and set click handlers.
                listener.onViewCreated(contentView, layoutResId);
            }
            return popup;
        }
    }
}
