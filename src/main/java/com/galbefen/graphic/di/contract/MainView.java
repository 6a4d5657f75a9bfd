/*
 * Hands the presenter the host activity, a fragment manager for the pages, the pager and the tab
 * group, so it can tie tabs to pages.
 */
package com.galbefen.graphic.di.contract;

import android.app.Activity;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.mvp.IView;

/**
 * 主页面的视图: 分页和底部标签
 */
public interface MainView extends IView {
    Activity getActivity();

    FragmentManager getPageFragmentManager();

    ViewPager getViewPager();

    RadioGroup getTabGroup();
}
