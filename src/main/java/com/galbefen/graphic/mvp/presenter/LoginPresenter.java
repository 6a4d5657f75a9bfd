/*
 * Handles third-party login. loginQq or loginWechat starts authorization through ShareSDK and
 * records a login type. The shared platformListener receives the platform's user id, name and icon
 * on success, and loginToServer sends them with the device id to the server. A created account and
 * an already existing account both save the user into UserSession, post an AppEvent.LOGIN event
 * and call onLoginSuccess on the view; any other state only shows a failure toast. loginType is
 * shared state read by the later server call, so it reflects the most recently started login.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppEvent;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.di.contract.LoginContractModel;
import com.galbefen.graphic.di.contract.LoginView;
import com.galbefen.graphic.mvp.model.entity.Resp;
import com.galbefen.graphic.mvp.model.entity.UserBean;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginContractModel, LoginView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    /**
     * Copies of the last authorized user's data; loginToServer uses its own parameters, which
     * shadow these fields.
     */
    private String userId, userName, userIcon;
    private String loginType;
    private PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            userId = platform.getDb().getUserId();
            userIcon = platform.getDb().getUserIcon();
            userName = platform.getDb().getUserName();

            loginToServer(platform.getDb().getUserId(),
                    platform.getDb().getUserName(),
                    platform.getDb().getUserIcon());

            // Once the user data has been read and passed on, a still-valid authorization is
            // removed from the platform.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Authorization errors are only logged and cancels are ignored; neither leads to a
            // server call.
            LogUtils.debugInfo(TAG, "onError: " + platform + "\n" + throwable);
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    public LoginPresenter(LoginContractModel model, LoginView rootView) {
        super(model, rootView);
    }

    /**
     * 拉起QQ授权
     */
    public void loginQq() {
        ToastUtils.showLong(mRootView.getActivity(), "正在拉起QQ...");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);

        qq.authorize();
        qq.setPlatformActionListener(platformListener);

        // Both login starts reset the free count to 3 before the outcome is known. They also set
        // loginType, 2 for QQ and 1 for WeChat, which loginToServer sends once authorization
        // completes.
        AppPrefs.setFreeCount(3);
        loginType = "2";
    }

    /**
     * 拉起微信登陆
     */
    public void loginWechat() {
        ToastUtils.showLong(mRootView.getActivity(), "正在拉起微信...");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // WeChat authorization is bound to the current activity through ShareSDK.setActivity,
        // while the QQ path first removes any earlier QQ account.
        ShareSDK.setActivity(mRootView.getActivity());

        wechat.authorize();
        wechat.setPlatformActionListener(platformListener);

        AppPrefs.setFreeCount(3);
        loginType = "1";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void loginToServer(String userId, String userName, String userIcon) {

        mModel.login(DeviceUtils.getDeviceId(), userId, userName, loginType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(errorHandler) {
                    @Override
                    public void onNext(Resp response) {
                        String createState = response.getCreateState();
                        // createState decides the outcome: SUCCESS and Account Exist differ only
                        // in the toast. Request failures go to errorHandler instead of reaching
                        // this method.
                        if ("SUCCESS".equals(createState)) { // 注册成功
                            UserSession.save(new UserBean(userId, userName, userIcon));
                            ToastUtils.show(application.getString(R.string.success_registration));

                            // 通知首页
                            EventBus.getDefault().post(new AppEvent(AppEvent.LOGIN));
                            mRootView.onLoginSuccess();
                        } else if ("Account Exist".equals(createState)) { // 账号存在
                            // 保存登录信息
                            UserSession.save(new UserBean(userId, userName, userIcon));
                            ToastUtils.show(application.getString(R.string.success_login));
                            // 通知首页
                            EventBus.getDefault().post(new AppEvent(AppEvent.LOGIN));
                            mRootView.onLoginSuccess();
                        } else {
                            ToastUtils.show(application.getString(R.string.login_failed));
                        }
                    }
                });
    }
}
