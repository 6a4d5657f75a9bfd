/*
 * Drives the profile screen's user block, using UserSession to choose between the signed-out and
 * signed-in states. refreshUserInfo handles both: for a signed-out user it shows a placeholder
 * avatar, a login prompt and a fixed free count; for a signed-in user it loads the avatar and name
 * and starts loadMembership. loadMembership asks the model for membership info on schedulers bound
 * to the view. Its result decides both a 0 or 1 flag stored under AppPrefs.sharedKey and the label
 * passed to showFreeUsage. The injected Application supplies the string resources for that label.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.EmptyCheckUtils;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.contract.MineContractModel;
import com.galbefen.graphic.core.contract.MineView;
import com.galbefen.graphic.mvp.model.entity.MemberBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MinePresenter extends BasePresenter<MineContractModel, MineView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MinePresenter(MineContractModel model, MineView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected handler and Application once the presenter is torn down.
        this.errorHandler = null;
        this.application = null;
    }



    //获取当前用户会员状态
    private void loadMembership() {
        ((MineContractModel)mModel).getMemberInfo(UserSession.getCurrentUser().getUserId(), DeviceUtils.getAppName())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberBean>(errorHandler) {
                    @Override
                    public void onNext(MemberBean userBean) {
                        // Three cases lead to flag 0 and the free-count label: a null bean, a day
                        // count of 0, or an end time that has already passed. Only a nonzero day
                        // count with a future end time stores 1 and shows the end time.
                        if (userBean != null) {
                            if (userBean.getDay() != 0) {
                                // Both sides are converted with FileUtils.dateToTimestamp, and the
                                // comparison uses <=. An end time equal to the current time
                                // therefore counts as expired and takes the free-count branch.
                                if (FileUtils.dateToTimestamp(userBean.getEndTime()) <=
                                        FileUtils.dateToTimestamp(FileUtils.getCurrentDateTime())) {
                                    // Stores 0 under AppPrefs.sharedKey before the label is built;
                                    // the active-membership branch stores 1 under the same key.
                                    DataHelper.setIntergerSF(mRootView.getHostActivity(), AppPrefs.sharedKey, 0);
                                    Log.e(TAG, "onNext3: "+AppPrefs.getFreeCount());
                                    // The label is R.string.free_count formatted with
                                    // AppPrefs.getFreeCount() turned into text.
                                    mRootView.showFreeUsage(String.format(application.getString(R.string.free_count),
                                            "" + AppPrefs.getFreeCount()));
                                } else {
                                    // The membership is still running: the flag becomes 1 and the
                                    // label is the expiration-time resource with the raw endTime
                                    // string appended.
                                    DataHelper.setIntergerSF(mRootView.getHostActivity(), AppPrefs.sharedKey, 1);
                                    mRootView.showFreeUsage(application.getString(R.string.membership_expiration_time)
                                        + userBean.getEndTime());
                                }
                            } else {
                                // A day count of 0 is handled exactly like having no membership.
                                DataHelper.setIntergerSF(mRootView.getHostActivity(), AppPrefs.sharedKey, 0);
                                Log.e(TAG, "onNext2: "+AppPrefs.getFreeCount());
                                mRootView.showFreeUsage(String.format(application.getString(R.string.free_count),
                                        "" + AppPrefs.getFreeCount()));
                            }
                        } else {
                            // A null response is handled the same way as an expired membership.
                            DataHelper.setIntergerSF(mRootView.getHostActivity(), AppPrefs.sharedKey, 0);
                            Log.e(TAG, "onNext1: "+AppPrefs.getFreeCount());
                            mRootView.showFreeUsage(String.format(application.getString(R.string.free_count),
                                    "" + AppPrefs.getFreeCount()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes the failure to the injected RxErrorHandler; showFreeUsage is not
                        // called, so whatever label was shown before remains.
                        super.onError(t);
                    }
                });
    }

    //通过创建的用户来刷新用户信息
    public void refreshUserInfo() {
        // No network call is made here, and the free count is the literal "3" rather than
        // AppPrefs.getFreeCount().
        if (!UserSession.isLoggedIn()) {
            Glide.with(mRootView.getHostActivity())
                    .load(R.mipmap.icon_no_login)
                    .into(mRootView.getUserAvatarView());
            mRootView.getUserNameView().setText(application.getString(R.string.click_login));
            mRootView.showFreeUsage(String.format(application.getString(R.string.free_count),
                    "3"));
        } else {
            // Starts the asynchronous membership request first; its label arrives after the avatar
            // and name below are already set.
            loadMembership();
            Glide.with(mRootView.getHostActivity())
                    .load(EmptyCheckUtils.isEmpty(UserSession.getCurrentUser().getUserIcon()) ?
                            R.mipmap.icon_no_login : UserSession.getCurrentUser().getUserIcon())
                    .into(mRootView.getUserAvatarView());
            mRootView.getUserNameView().setText(UserSession.getCurrentUser().getUserName());
        }
    }

}
