/*
 * Runs the settings screen's two confirmations, logging out and deleting the account, as popups
 * built from the same popup_edit layout. Both dialogs share the single popupWindow field, so
 * whichever one is showing blocks the other from opening and is the one the buttons dismiss.
 * Logging out only clears the local UserSession, posts USER_STATE_CHANGED on EventBus and opens
 * MainActivity. Account deletion first sends the device id and user id to the model and clears the
 * session only when the response's result state is SUCCESS. Both confirm buttons check
 * UserSession.isLoggedIn() and show the no_login message otherwise.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppEvent;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.arch.contract.SettingManyContractModel;
import com.galbefen.graphic.arch.contract.SettingManyView;
import com.galbefen.graphic.mvp.model.entity.Resp;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;
import com.galbefen.graphic.mvp.ui.weight.CustomPopup;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class SettingManyPresenter extends BasePresenter<SettingManyContractModel, SettingManyView> {


    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Holds the popup created last; the listeners' buttons close it through this field.
     */
    private CustomPopup popupWindow;


    public SettingManyPresenter(SettingManyContractModel model, SettingManyView rootView) {
        super(model, rootView);
    }



    /**
     * Like showExitDialog, a second call while a popup shows is dropped, so popupWindow stays the
     * popup on screen.
     */
    public void showCancelAccountDialog() {
        if (popupWindow != null && popupWindow.isShowing()){
            return;
        }
        CustomPopup.CustomPopupBuilder builder = new CustomPopup.CustomPopupBuilder(mRootView.getActivity());
        builder.setContentLayout(R.layout.popup_edit);
        // The deletion prompt sets a background alpha of 0.5, against 0.25 for the logout prompt.
        builder.setBackgroundAlpha(0.5f);
        builder.setOutsideTouchable(true);
        // The listener sets the title and wires the buttons once the popup's content view exists.
        builder.setOnViewCreatedListener(new CancelAccountConfirmListener());
        builder.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setAnimationStyle(R.style.PopInAnimal);
        //生成window
        popupWindow = builder.create();
        //展示window
        popupWindow.showAtLocation(mRootView.getActivity().getWindow().getDecorView(), Gravity.CENTER,0,0);
    }


    public void showExitDialog(){
        if (popupWindow != null && popupWindow.isShowing()){
            //如果弹窗已显示，中断操作
            return;
        }

        CustomPopup.CustomPopupBuilder builder = new CustomPopup.CustomPopupBuilder(mRootView.getActivity());
        builder.setContentLayout(R.layout.popup_edit);
        // Uses the same layout and placement as the deletion prompt, with a lighter background
        // alpha and a different listener.
        builder.setBackgroundAlpha(0.25f);
        builder.setOutsideTouchable(true);
        builder.setOnViewCreatedListener(new ExitConfirmListener());
        builder.setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setAnimationStyle(R.style.PopInAnimal);
        //生成window
        popupWindow = builder.create();
        //展示window
        popupWindow.showAtLocation(mRootView.getActivity().getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * A new instance is made for every deletion popup, and the title text is set here rather than
     * taken from the layout.
     */
    private class CancelAccountConfirmListener implements CustomPopup.OnViewCreatedListener{
        @Override
        public void onViewCreated(View contentView, int layoutResId) {
            //设置提示标题
            TextView titleTv = contentView.findViewById(R.id.title);
            titleTv.setText("是否确认注销账号？");
            //绑定布局中的控件
            TextView determine = contentView.findViewById(R.id.determine);
            TextView cancelTV = contentView.findViewById(R.id.cancelTv);
            //确定按钮处理逻辑
            determine.setOnClickListener(v -> {
                    // The local session is cleared only once the server has deleted the account,
                    // so a failed request leaves the user logged in to try again.
                    if (UserSession.isLoggedIn()) {
                        cancelAccount(UserSession.getCurrentUser().getUserId());
                        // The popup closes right after the request is sent, before any answer
                        // arrives; the outcome is reported later by a toast.
                        popupWindow.dismiss();
                    } else {
                        ToastUtils.show(application.getString(R.string.no_login));
                    }

            });
            //取消按钮处理逻辑
            cancelTV.setOnClickListener(v -> popupWindow.dismiss());
        }
    }

    public class ExitConfirmListener implements CustomPopup.OnViewCreatedListener{
        @Override
        public void onViewCreated(View contentView, int layoutResId) {
            //设置提示标题
            TextView titleTv = contentView.findViewById(R.id.title);
            titleTv.setText(application.getString(R.string.confirm_exit));
            //绑定布局中的控件
            TextView determine = contentView.findViewById(R.id.determine);
            TextView cancelTV = contentView.findViewById(R.id.cancelTv);
            //确定按钮处理逻辑
            determine.setOnClickListener(v -> {
                    // Logging out needs an active session; otherwise only the no_login message
                    // appears and the popup stays open.
                    if (UserSession.isLoggedIn()) {
                        // The session is cleared before the event is posted, so subscribers that
                        // read UserSession already see the logged-out state.
                        UserSession.clear();
                        ToastUtils.show(application.getString(R.string.logout));
                        EventBus.getDefault().post(new AppEvent(AppEvent.USER_STATE_CHANGED));
                        popupWindow.dismiss();
                        // After the popup is dismissed, MainActivity is opened to take the user
                        // back to the main screen.
                        ArmsUtils.startActivity(MainActivity.class);
                    } else {
                        ToastUtils.show(application.getString(R.string.no_login));
                    }
            });
            //取消按钮处理逻辑
            cancelTV.setOnClickListener(v -> popupWindow.dismiss());
        }
    }

    /**
     * Sends the deletion request and handles the single response. Errors go to errorHandler
     * through ErrorHandleSubscriber rather than to onNext.
     */
    private void cancelAccount(String userId) {
        mModel.cancelAccount(DeviceUtils.getDeviceId(), userId)
                .compose(RxUtils.applySchedulers(mRootView))
                 .subscribe(new ErrorHandleSubscriber<Resp>(errorHandler) {

                    @Override
                    public void onNext(Resp response) {
                        // Only the exact, case-sensitive string SUCCESS counts. Any other state,
                        // including null, shows the failure toast and keeps the session.
                        if ("SUCCESS".equals(response.getResultState())){
                            UserSession.clear();
                            // As in logout, the event is posted after clearing, so listeners
                            // observe the new state.
                            EventBus.getDefault().post(new AppEvent(AppEvent.USER_STATE_CHANGED));
                            ToastUtils.show("注销成功！");
                        }else {
                            ToastUtils.show("注销失败，请重试！");
                        }
                    }
                });
    }
}
