/*
 * Shows the about screen. After the presenter is injected, initData reserves the status bar height
 * at the top, sets the title and fills the version line from the package manager. Tapping the
 * record row opens a dialog through RecordKeepDialogUtils, and that dialog's callback launches a
 * view intent for the record_url string.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.RecordKeepDialogUtils;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.di.AboutUsComponentImpl;
import com.galbefen.graphic.inject.module.AboutUsView;
import com.galbefen.graphic.mvp.presenter.AboutUsPresenter;

/**
 * 关于我们: 应用名称、版本号, 以及在浏览器中查询备案号
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the about component from the app component and this view, then injects the
        // presenter field.
        AboutUsComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The placeholder view is sized to the status bar height, reserving that space at the top
        // of the layout.
        findViewById(R.id.placeholderLl).getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.about_us);
        ((TextView) findViewById(R.id.versionTv)).setText(getString(R.string.app_version, getVersionName()));
        // The browser intent is started only from the dialog's callback, never directly by the row
        // click.
        findViewById(R.id.recordRl).setOnClickListener(v -> RecordKeepDialogUtils.show(this,
                () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.record_url))))));
    }

    /**
     * Reads versionName for this app's own package; if the lookup throws NameNotFoundException it
     * returns an empty string, and the version line shows the app_version format with nothing
     * inserted.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
