/*
 * Shows the settings screen with two rows that each hand their click to a presenter dialog method.
 * After injection, initData reserves the status bar height at the top, sets the title and wires
 * both rows. Loading is shown and hidden through LoadingDialog.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.arch.contract.SettingManyView;
import com.galbefen.graphic.di.SettingManyComponentImpl;
import com.galbefen.graphic.mvp.presenter.SettingManyPresenter;

/**
 * 设置: 退出登录和注销账号
 */
public class SettingManyActivity extends BaseActivity<SettingManyPresenter> implements SettingManyView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the settings component from the app component and this view, then injects the
        // presenter.
        SettingManyComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_many;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.placeholderLl).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.setting);
        // showExitDialog 是退出登录, showCancelAccountDialog 是注销账号
        findViewById(R.id.logoutRl).setOnClickListener(v -> mPresenter.showExitDialog());
        findViewById(R.id.cancelAccountRl).setOnClickListener(v -> mPresenter.showCancelAccountDialog());
    }

    @Override
    public void showLoading() {
        // Both loading hooks of the view contract go to LoadingDialog; show needs this activity,
        // dismissDialog needs nothing.
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity for the presenter.
        return this;
    }
}
