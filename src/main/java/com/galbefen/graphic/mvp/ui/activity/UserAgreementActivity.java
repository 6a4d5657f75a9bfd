/*
 * Shows the user agreement as a web page under a status-bar spacer and a toolbar title. The three
 * overrides are hooks for the base activity: one injects the presenter through the generated
 * Dagger component, one gives the layout id, and one fills in the views.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.core.contract.UserAgreementView;
import com.galbefen.graphic.di.DaggerUserAgreementComponent;
import com.galbefen.graphic.mvp.presenter.UserAgreementPresenter;
import com.galbefen.graphic.mvp.ui.weight.MyWebView;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity<UserAgreementPresenter> implements UserAgreementView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view, then injects into it, so the
        // presenter field is set before the views are used.
        DaggerUserAgreementComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the spacer's height to the status bar height so the toolbar sits just below the
        // status bar.
        findViewById(R.id.placeholderLl).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.user_agreement_title);
        MyWebView webview = findViewById(R.id.webview);
        // JavaScript is turned on before the page loads so the agreement page's scripts run on the
        // first load.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(getString(R.string.user_agreement_url));
    }
}
