/*
 * Runs once per process before any activity starts, preparing shared helpers, the saved session,
 * the hair-style library, and the ad and share SDKs. ContextHolder is set first. DeviceUtils and
 * the AppConstants static block read the application context from it, so they must not run
 * earlier. The database is the only optional step.
 */
package com.galbefen.graphic.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.ContextHolder;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.jess.arms.base.BaseApplication;
import com.mob.MobSDK;
import com.velvovan.libhairsalon.base.HairManager;

/**
 * 应用入口: 初始化工具类, 登录信息, 数据库 (已同意隐私政策时), 发型库, 广告和分享登录
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
        ToastUtils.init(this);
        Utils.init(this);
        UserSession.load();
        // 数据库在用户同意隐私政策后才打开; 首次运行由启动页的同意回调打开
        if (AppPrefs.isGuide()) {
            // Until this runs, AppDbProvider.getDaoSession returns null, so database code must not
            // run before consent.
            AppDbProvider.init(this);
        }
        // AppHairListener answers the library's calls for toasts, user and app info, image saving
        // and payment.
        HairManager.getInstance().init(this, new AppHairListener());
        TTAdSdk.init(this);
        MobSDK.init(this);
        // Registered once here, so it covers every activity started afterwards.
        registerActivityLifecycleCallbacks(new ToolbarBackCallbacks());
    }

    /**
     * 标题栏返回键: 页面自己没有处理时, 点击即返回
     */
    private static class ToolbarBackCallbacks implements ActivityLifecycleCallbacks {

        /**
         * Runs on each start, not just creation, so a page's own listener set in onCreate is
         * already in place. hasOnClickListeners then leaves that listener alone, and also stops
         * this one from being reassigned on later starts. Pages without a toolbar_back view are
         * skipped.
         */
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            View back = activity.findViewById(R.id.toolbar_back);
            if (back != null && !back.hasOnClickListeners()) {
                back.setOnClickListener(v -> activity.onBackPressed());
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
