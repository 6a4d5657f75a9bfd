/*
 * WebView subclass with only the constructor used for inflation from layout XML.
 */
package com.galbefen.graphic.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 隐私政策、用户协议页面的网页视图
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
