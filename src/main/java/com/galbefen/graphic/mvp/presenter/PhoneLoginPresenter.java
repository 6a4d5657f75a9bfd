/*
 * Signs a user in with a given user id. login asks the model to create an account for the app name
 * and that id, on schedulers bound to the view. Both "SUCCESS" and "Account Exist" count as a
 * successful sign-in. In that case a UserBean is stored in UserSession, MainActivity opens, the
 * login view closes and REFRESH_USER_INFO is posted; any other state only shows a toast.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.galbefen.graphic.app.AppEvent;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.contract.PhoneLoginContractModel;
import com.galbefen.graphic.core.contract.PhoneLoginView;
import com.galbefen.graphic.mvp.model.entity.Resp;
import com.galbefen.graphic.mvp.model.entity.UserBean;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContractModel, PhoneLoginView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Holds the "first" intent extra read in navigateToMain; it defaults to 0 when the extra is
     * absent.
     */
    int first;

    @Inject
    public PhoneLoginPresenter(PhoneLoginContractModel model, PhoneLoginView rootView) {
        super(model, rootView);
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 用户登录
     */
    public void login(String userId) {
        // Failures go to the injected RxErrorHandler through ErrorHandleSubscriber, and onNext is
        // not called.
        mModel.createAccount(DeviceUtils.getAppName(),userId,"","")
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(new ErrorHandleSubscriber<Resp>(errorHandler) {
                @Override
                public void onNext(Resp response) {
                    String createState = response.getCreateState();
                    // The literals are compared with equals on the constant side, so a null
                    // createState falls through to the else branch instead of throwing.
                    if ("SUCCESS".equals(createState) || "Account Exist".equals(createState)) {
                        //保存在UserSession
                        UserBean bean = new UserBean();
                        bean.setUserId(userId);
                        bean.setUserIcon("");
                        bean.setUserName("");
                        // Saved before navigating and posting the event, so MainActivity and
                        // REFRESH_USER_INFO listeners see the new session.
                        UserSession.save(bean);

                        navigateToMain();
                        ToastUtils.show("");
                        // Posted after navigation has started, so listeners that refresh user info
                        // read the bean saved above.
                        EventBus.getDefault().post(new AppEvent(AppEvent.REFRESH_USER_INFO));
                    } else {
                        ToastUtils.show("");
                    }
                }
            });
    }

    private void navigateToMain() {
        //登录后直接跳回
        first = mRootView.getActivity().getIntent().getIntExtra("first",0);
        if (first == 1) {
            ArmsUtils.startActivity(MainActivity.class);
            mRootView.closeLogin();
        } else {
            ArmsUtils.startActivity(MainActivity.class);
            mRootView.closeLogin();
        }
    }


}
