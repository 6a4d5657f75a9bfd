package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;
import com.jess.arms.d.c_2;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.EmptyCheckUtils;
import com.galbefen.graphic.app.util.FileUtils2;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.contract.MineModel2;
import com.galbefen.graphic.core.contract.MineModule;
import com.galbefen.graphic.mvp.model.entity.MemberBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MinePresenter extends BasePresenter<MineModel2, MineModule> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    b_2 appComponent;
    @Inject
    f appManager;

    @Inject
    public MinePresenter(MineModel2 model, MineModule rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }



    //获取当前用户会员状态
    private void loadMembership() {
        ((MineModel2)c).getMemberInfo(UserSession.getCurrentUser().getUserId(), DeviceUtils.getTimestampName())
                .compose(RxUtils.applySchedulers(d))
                .subscribe(new ErrorHandleSubscriber<MemberBean>(errorHandler) {
                    @Override
                    public void onNext(MemberBean userBean) {
                        if (userBean != null) {
                            if (userBean.getDay() != 0) {
                                if (FileUtils2.dateToTimestamp(userBean.getEndTime()) <=
                                        FileUtils2.dateToTimestamp(FileUtils2.getCurrentDateTime())) {
                                    c_2.a(d.getViewContext(), AppPrefs.sharedKey, 0);
                                    Log.e(a, "onNext3: "+AppPrefs.getFreeCount());
                                    d.showMemberInfo(String.format(application.getString(R.string.free_count),
                                            "" + AppPrefs.getFreeCount()));
                                } else {
                                    c_2.a(d.getViewContext(), AppPrefs.sharedKey, 1);
                                    d.showMemberInfo(application.getString(R.string.membership_expiration_time)
                                        + userBean.getEndTime());
                                }
                            } else {
                                c_2.a(d.getViewContext(), AppPrefs.sharedKey, 0);
                                Log.e(a, "onNext2: "+AppPrefs.getFreeCount());
                                d.showMemberInfo(String.format(application.getString(R.string.free_count),
                                        "" + AppPrefs.getFreeCount()));
                            }
                        } else {
                            c_2.a(d.getViewContext(), AppPrefs.sharedKey, 0);
                            Log.e(a, "onNext1: "+AppPrefs.getFreeCount());
                            d.showMemberInfo(String.format(application.getString(R.string.free_count),
                                    "" + AppPrefs.getFreeCount()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //通过创建的用户来刷新用户信息
    public void refreshUserInfo() {
        if (!UserSession.isLoggedIn()) {
            Glide.with(d.getViewContext())
                    .load(R.mipmap.icon_no_login)
                    .into(d.getAvatarView());
            d.getUserNameView().setText(application.getString(R.string.click_login));
            d.showMemberInfo(String.format(application.getString(R.string.free_count),
                    "3"));
        } else {
            loadMembership();
            Glide.with(d.getViewContext())
                    .load(EmptyCheckUtils.isEmpty(UserSession.getCurrentUser().getUserIcon()) ?
                            R.mipmap.icon_no_login : UserSession.getCurrentUser().getUserIcon())
                    .into(d.getAvatarView());
            d.getUserNameView().setText(UserSession.getCurrentUser().getUserName());
        }
    }

}
