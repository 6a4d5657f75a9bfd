/*
 * Shows a feedback screen with a toolbar title, a text box and a submit button, and leaves the
 * work to the presenter. The base class asks initView for the layout, onCreate binds the views,
 * and setupActivityComponent builds the Dagger component that injects mPresenter. A submit click
 * goes to the presenter. The presenter reads the text back through getFeedContent and drives
 * showLoading, hideLoading and killMyself through the FeedBackView interface.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.core.contract.FeedBackView;
import com.galbefen.graphic.di.DaggerFeedBackComponent;
import com.galbefen.graphic.di.FeedBackComponent;
import com.galbefen.graphic.mvp.presenter.FeedBackPresenter;

/**
 * 问题反馈界面
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.feedContent)
    EditText feedContent;
    @BindView(R.id.submit_button)
    Button submitButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate relies on the layout from initView already being set. The
        // generated binding throws if a required view is missing.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onResume() {
        tbTitle.setText(R.string.feedBack);
        // Makes the placeholder strip as tall as the status bar, so a 24-pixel bar gives a
        // 24-pixel strip. This is redone on each resume, before super.onResume.
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        LoadingDialog.showWithMessage(this, getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }


    @Override
    public EditText getFeedContent() {
        return feedContent;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        FeedBackComponent.Builder builder = DaggerFeedBackComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // inject fills mPresenter. onViewClicked uses it without a null check, so this must run
        // before any click.
        builder.build().inject(this);
    }

    @OnClick(R.id.submit_button)
    public void onViewClicked() {
        mPresenter.submitFeedback();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
