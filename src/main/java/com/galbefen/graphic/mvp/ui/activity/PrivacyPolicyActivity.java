/*
 * Shows the privacy policy in a web view. initData compares the app-name string with three fixed
 * names to pick one of three policy URLs, and falls back to privacy_url when none match. It then
 * configures the view and loads the page. The loading callbacks do nothing, and onResume sizes the
 * placeholder and sets the title.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.core.contract.PrivacyPolicyView;
import com.galbefen.graphic.di.DaggerPrivacyPolicyComponent;
import com.galbefen.graphic.mvp.presenter.PrivacyPolicyPresenter;
import com.galbefen.graphic.mvp.ui.weight.MyWebView;

public class PrivacyPolicyActivity extends BaseActivity<PrivacyPolicyPresenter> implements PrivacyPolicyView {


    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrivacyPolicyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // privacy_url is the default, so an app name that matches none of the three values still
        // gets a page.
        String url = getString(R.string.privacy_url);
        if (getString(R.string.app_name).equals("\u8d85\u7ea7\u56fe\u6587\u8f6c\u6362")) {
            url=getString(R.string.privacy_url);
        }else if (getString(R.string.app_name).equals("\u56fe\u6587\u8f6c\u6362\u52a9\u624b")){
            url=getString(R.string.privacy_url2);
        }else if (getString(R.string.app_name).equals("\u56fe\u6587\u8f6c\u6362")){
            url=getString(R.string.privacy_url3);
        }
        //JavaScript脚本
        webview.getSettings().setJavaScriptEnabled(true);
        //适应手机屏幕的大小
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode zooms the page out on first load so its width fits the view.
        webview.getSettings().setLoadWithOverviewMode(true);
        // The cache is cleared so the policy is fetched fresh each time rather than served from an
        // old copy.
        webview.clearCache(true);
        // The blank page and reload run before the real URL, so the view passes through an empty
        // page before the policy loads.
        webview.loadUrl("about:blank");
        webview.reload();
        webview.loadUrl(url);
    }

    /**
     * No loading indicator is shown while the page loads, because both callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        // On each resume the title and placeholder height are set before super.onResume. For
        // example, a screen height of 2340 makes the placeholder 2340 tall.
        tbTitle.setText(R.string.privacyPolicy);
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
        super.onResume();
    }
}
