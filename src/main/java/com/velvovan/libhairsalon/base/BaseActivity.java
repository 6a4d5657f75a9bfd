/*
 * Base class for ViewBinding screens. Its onCreate runs fixed hooks in order: init, createBinding
 * with setContentView, optional status bar styling, initView, initAfterCreate, initFinish, then
 * initData. Subclasses override only the steps they need. It also pins the font scale to the
 * default, so system font size does not resize layouts. Toast, message and loading calls go to the
 * HairListener held by HairManager, so HairManager.init must already have run.
 */
package com.velvovan.libhairsalon.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.velvovan.libhairsalon.R;


public abstract class BaseActivity<K extends ViewBinding> extends AppCompatActivity {


    public K binding;

    /**
     * 视图初始化
     */
    protected abstract void initView();

    /**
     * 设置布局
     */
    public abstract K createBinding();

    /**
     * 是否使用沉浸式
     */
    protected boolean useImmersion = true;

    /**
     * 在setContentView前调用
     */
    protected void init() {
    }


    /**
     * 在initView之后调用
     */
    protected void initAfterCreate(Bundle savedInstanceState) {
    }

    /**
     * 设置状态栏
     */
    public void setStatusBar(@ColorRes int colorRes, boolean dark) {
        // fitsSystemWindows keeps content below the status bar. colorRes is a color resource ID,
        // not a color value.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(colorRes);
        immersionBar.statusBarDarkFont(dark);
        immersionBar.init();
    }

    protected void initData() {
    }

    public void initFinish() {

    }

    public void showToast(String text) {
        // Posting to the main looper lets network threads call this. The toast shows later, after
        // this method has returned.
        new Handler(getMainLooper()).post(() ->
                HairManager.getInstance().getHairListener().showToast(BaseActivity.this, text));
    }

    public void showErrorMessage(String text) {
        HairManager.getInstance().getHairListener().showMessage(text);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A non-default font scale is reset by applying a default Configuration, which brings
        // fontScale back to 1. Every call checks again.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Re-applies the font reset before the superclass handles the new configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why it comes ahead of the
        // binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        binding = createBinding();
        // createBinding may return null, in which case no content view is set and binding stays
        // null.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // useImmersion is read here, so changes to it only take effect from a field initializer or
        // init().
        if (useImmersion) {
            setStatusBar(R.color.main_theme, true);
        }

        initView();

        initAfterCreate(savedInstanceState);
        initFinish();
        initData();
    }

    public void hideLoading() {
        HairManager.getInstance().getHairListener().hideLoading();
    }

}
