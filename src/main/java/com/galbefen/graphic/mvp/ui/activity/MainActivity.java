/*
 * Hosts the main screen's pager and bottom tab group, and lets MainPresenter fill and wire them.
 * initData finds both views, then asks the presenter to set up the pages, everything else and the
 * ad status, in that order. The getters hand the presenter the activity, the support fragment
 * manager and the two views.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.di.MainComponentImpl;
import com.galbefen.graphic.di.contract.MainView;
import com.galbefen.graphic.mvp.presenter.MainPresenter;

/**
 * 主页面: 首页, 文件, 我的 三页, 与底部标签同步; 额外参数 "tab" 选择打开的页 (从 1 数起)
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    /**
     * Assigned in initData before any presenter call, since the presenter reaches them through
     * getViewPager and getTabGroup.
     */
    private ViewPager viewPager;
    private RadioGroup tabGroup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MainComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
        tabGroup = findViewById(R.id.tabGroup);
        mPresenter.initPages();
        mPresenter.initAll();
        mPresenter.fetchAdStatus();
        // The tab extra counts from one and defaults to 1, so an intent without it opens page 0
        // and tab=3 opens page 2. This runs after the presenter calls above.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 1) - 1);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public RadioGroup getTabGroup() {
        return tabGroup;
    }

    @Override
    public void killMyself() {
        finish();
    }
}
