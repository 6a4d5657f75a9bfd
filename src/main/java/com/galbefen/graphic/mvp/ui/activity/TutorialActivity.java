/*
 * Shows the tutorial screen, whose content comes from the activity_tutorial layout. The presenter
 * is injected, and initData only reserves the status bar height at the top and sets the toolbar
 * title. No presenter method is called here.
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
import com.galbefen.graphic.arch.contract.TutorialView;
import com.galbefen.graphic.di.TutorialComponentImpl;
import com.galbefen.graphic.mvp.presenter.TutorialPresenter;

/**
 * 使用教程
 */
public class TutorialActivity extends BaseActivity<TutorialPresenter> implements TutorialView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the tutorial component from the app component and this view, then injects the
        // presenter field.
        TutorialComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tutorial;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The placeholder takes the status bar height, the same top padding the other simple
        // screens use.
        findViewById(R.id.placeholderLl).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.tutorial_title);
    }
}
