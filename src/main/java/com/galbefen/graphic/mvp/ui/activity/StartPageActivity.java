/*
 * Launch screen that leaves all the work to its presenter. After injection, initData only calls
 * checkFirstLaunch. getActivity and killMyself expose this screen to the presenter and let it be
 * closed.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.arch.contract.StartPageView;
import com.galbefen.graphic.di.StartPageComponentImpl;
import com.galbefen.graphic.mvp.presenter.StartPagePresenter;

/**
 * 启动页: 首次运行先征得隐私政策同意, 之后进入主页面
 */
public class StartPageActivity extends BaseActivity<StartPagePresenter> implements StartPageView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        StartPageComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The only call made on start; everything after it is up to the presenter.
        mPresenter.checkFirstLaunch();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        // Finishing removes the launch screen, so pressing back on a later screen does not return
        // to it.
        finish();
    }
}
