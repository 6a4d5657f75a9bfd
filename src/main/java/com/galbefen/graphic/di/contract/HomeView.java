/*
 * Exposes the home screen's placeholder, list, banner and host activity, so a presenter can fill
 * these widgets directly.
 */
package com.galbefen.graphic.di.contract;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;
import com.youth.banner.Banner;

/**
 * 首页的视图
 */
public interface HomeView extends IView {
    LinearLayout getPlaceholderImg();

    RecyclerView getRecyclerView();

    FragmentActivity getHostActivity();

    Banner getBanner();
}
