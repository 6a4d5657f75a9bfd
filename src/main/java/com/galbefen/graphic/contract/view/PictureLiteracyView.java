/*
 * View contract giving the presenter direct access to the page's widgets: title text, image
 * banner, the save and rename layouts, and the noPic layout.
 */
package com.galbefen.graphic.contract.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.youth.banner.Banner;

/**
 * 图片转文字页面的 View
 */
public interface PictureLiteracyView extends IView {
    Activity getActivity();

    TextView getTitleView();

    Banner getBanner();

    LinearLayout getSaveLayout();

    LinearLayout getRenameLayout();

    RelativeLayout getNoPicLayout();
}
