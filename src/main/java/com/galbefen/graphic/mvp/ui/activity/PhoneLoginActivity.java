/*
 * Lets the user log in with a typed phone number or account. The button trims the input, then
 * either toasts phone_empty when nothing is left or hands the text to the presenter's login.
 * Loading is shown and hidden through LoadingDialog. closeLogin asks AppManager to close
 * LoginActivity and then finishes this screen.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.core.contract.PhoneLoginView;
import com.galbefen.graphic.di.PhoneLoginComponentImpl;
import com.galbefen.graphic.mvp.presenter.PhoneLoginPresenter;

/**
 * 手机号登录: 输入手机号或账号后登录
 */
public class PhoneLoginActivity extends BaseActivity<PhoneLoginPresenter> implements PhoneLoginView {

    private EditText phoneEt;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PhoneLoginComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.placeholderLl).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.phone_login);
        phoneEt = findViewById(R.id.phoneEt);
        findViewById(R.id.phoneLoginBtn).setOnClickListener(v -> {
            // Trimming comes first, so input made only of spaces counts as empty and never reaches
            // login.
            String userId = phoneEt.getText().toString().trim();
            if (userId.isEmpty()) {
                ToastUtils.showResId(R.string.phone_empty);
            } else {
                mPresenter.login(userId);
            }
        });
    }

    @Override
    public void showLoading() {
        // show takes this activity, while dismissDialog takes no argument.
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 登录完成: 关闭登录页和本页
     */
    @Override
    public void closeLogin() {
        // LoginActivity is closed first and this screen second.
        AppManager.getAppManager().killActivity(LoginActivity.class);
        finish();
    }
}
