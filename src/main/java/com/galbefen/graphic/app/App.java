package com.galbefen.graphic.app;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.ContextHolder;
import com.galbefen.graphic.app.util.ToastUtils2;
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
        ContextHolder.init2(this);
        ToastUtils2.init(this);
        Utils.init(this);
        UserSession.load();
        // 数据库在用户同意隐私政策后才打开; 首次运行由启动页的同意回调打开
        if (AppPrefs.isGuide()) {
            AppDbProvider.init(this);
        }
        HairManager.getInstance().init(this, new AppHairListener());
        TTAdSdk.init(this);
        MobSDK.init(this);
    }
}
