/*
 * Shows the customer service screen. After injection, initData reserves the status bar height at
 * the top, sets the title and wires the copy button. The button puts the service_email string on
 * the clipboard through ClipboardUtils. No presenter method is called from here.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ClipboardUtils;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.di.ContactServiceComponentImpl;
import com.galbefen.graphic.inject.module.ContactServiceView;
import com.galbefen.graphic.mvp.presenter.ContactServicePresenter;

/**
 * 联系客服: 客服邮箱, 可一键复制
 */
public class ContactServiceActivity extends BaseActivity<ContactServicePresenter> implements ContactServiceView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the contact component from the app component and this view, then injects the
        // presenter.
        ContactServiceComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contact_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.placeholderLl).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.contact_service);
        // The email is read from resources at click time, so the copied text is exactly the
        // service_email string resource.
        findViewById(R.id.copyTv).setOnClickListener(v ->
                ClipboardUtils.copyToClipboard(this, getString(R.string.service_email)));
    }
}
