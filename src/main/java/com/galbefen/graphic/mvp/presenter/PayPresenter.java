/*
 * Runs the purchase flow for either Alipay or WeChat Pay. pay reads the public price field and
 * calls createOrder, which checks login, network and app installation, shows a loading dialog and
 * builds a JSON order request. requestAlipay or requestWxPay sends that request, retrying on
 * failure, and passes the server's order body or prepay id to startAlipay or startWxPay, which
 * launch the payment SDK. Failures and successful SDK results go through finishPay, which shows a
 * toast, always dismisses the dialog and, on success, posts REFRESH_USER_INFO and returns to
 * MainActivity. onDestroy cancels countDownTimer if one was set.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.galbefen.graphic.app.AppEvent;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.EmptyCheckUtils;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.pay.AlipayHelper;
import com.galbefen.graphic.core.contract.PayContractModel;
import com.galbefen.graphic.core.contract.PayView;
import com.galbefen.graphic.mvp.model.entity.PayBeen;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;
import com.galbefen.graphic.mvp.ui.activity.PayActivity;
import com.galbefen.graphic.wxapi.WxPayApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

public class PayPresenter extends BasePresenter<PayContractModel, PayView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Must be set before pay is called; createOrder parses it with BigDecimal, so null or
     * non-numeric text throws there.
     */
    public String price;

    /**
     * Not created here, but cancelled in onDestroy when it is non-null.
     */
    public PayActivity.PayCountDownTimer countDownTimer;

    @Inject
    public PayPresenter(PayContractModel model, PayView rootView){
        super(model,rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    //***************************************************
    //       微 信 支 付 参 数
    //***************************************************


    //生成订单
    public void createOrder(final Context context, final String price, final boolean isAlipay){
        // Opens the login screen and stops before any dialog is shown or request is made.
        if (!UserSession.isLoggedIn()) {
            ArmsUtils.startActivity(LoginActivity.class);
            return;
        }
        if (!com.vondear.rxtool.RxNetTool.isNetworkAvailable(context)) {
            // A missing network is reported through finishPay before the loading dialog is shown.
            finishPay(false, "请检查网络是否可用");
            return;
        }
        // Rounds half up to two decimals: "9.995" becomes "10.00" and "6" becomes "6.00".
        String prices = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String phoneType= Build.BRAND;
        String clientId = DeviceUtils.getClientId(mRootView.getActivity());

        // The dialog appears before the install checks; if the app is not installed, finishPay
        // closes it again.
        LoadingDialog.showWithMessage(mRootView.getActivity(),"");

        // Keys and values are parallel arrays matched by position; the user_phone value is the
        // session's user id.
        String jsonRequest = DeviceUtils.toJson(
                new String[]
                        {"client_id", "user_phone", "app_name", "price", "phone_type", "commodity"},
                new String[]{clientId,
                        UserSession.getCurrentUser().getUserId(),
                        DeviceUtils.getAppName(),
                        "" + prices,
                        phoneType,
                        ""});
        if (isAlipay) {
            if (EmptyCheckUtils.isAlipayInstalled(context)) {
                //请求支付宝
                requestAlipay(jsonRequest);
            } else {
                finishPay(false, "未安装支付宝或支付宝版本过低");
            }
        } else {
            //请求微信支付
            if (EmptyCheckUtils.isWechatInstalled(context)) {
                requestWxPay(jsonRequest);
            } else {
                finishPay(false, "未安装微信或微信版本过低");
            }
        }
    }

    //获取当前登录用户已存储id
    private String currentUserId() {
        // Returns null after opening LoginActivity when no session is active; finishPay uses that
        // null to skip its success steps.
        String currentUserId = UserSession.getCurrentUser().getUserId();
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("");
            ArmsUtils.startActivity(LoginActivity.class);
            currentUserId = null;
        }
        return currentUserId;
    }


    /**
     * 用来调用SDK拉取微信支付
     */
    private void startWxPay(String prepayId) {
        // The same millisecond value goes into the signed map and into the JSON handed to the SDK,
        // so the signature and the payload carry one timestamp.
        long currentTime = System.currentTimeMillis();

        String nonceStr = DeviceUtils.randomNonce();

        // LinkedHashMap keeps these pairs in insertion order for when DeviceUtils.sign iterates
        // them.
        Map<String, String> wxPayParams = new LinkedHashMap<>();
        wxPayParams.put("appid", "");
        wxPayParams.put("noncestr", nonceStr);
        wxPayParams.put("package", "Sign=WXPay");
        wxPayParams.put("partnerid", "");
        wxPayParams.put("prepayid", prepayId);
        wxPayParams.put("timestamp", currentTime + "");
        String sign = DeviceUtils.sign(wxPayParams, "");
        // Repeats the prepay id, nonce and timestamp from the signed map and adds the computed
        // sign.
        String wxPayParam = DeviceUtils.toJson(new String[]
                        {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"},
                new String[]{"",
                        "",
                        prepayId,
                        "",
                        nonceStr,
                        String.valueOf(currentTime),
                        sign});

        WxPayApi.init(mRootView.getActivity(), "");
        // On success the flow finishes through finishPay; on cancel nothing happens, because the
        // dialog was already dismissed in requestWxPay's onNext.
        WxPayApi.getInstance().pay(wxPayParam, new WxPayApi.WxPayListener() {
            @Override
            public void onSuccess() {
                finishPay(true, "");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int error) {
                // Codes 1 to 3 report failure, and code 1 shows the not-installed message; any
                // other code is ignored without calling finishPay.
                switch (error) {
                    case 1:
                        finishPay(false, "未安装微信或微信版本过低");
                        break;
                    case 2:
                        finishPay(false, "");
                        break;
                    case 3:
                        finishPay(false, "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void finishPay(boolean isSuccess, String message) {
        // Shown on every call, including success, where a second toast follows.
        ToastUtils.show(message);
        // Success also needs an active session; without one only the dialog is dismissed below.
        if (isSuccess && currentUserId() != null) {
            ToastUtils.show("");
            // Posted before the pay screen closes so listeners registered for REFRESH_USER_INFO
            // can reload user data.
            EventBus.getDefault().post(new AppEvent(AppEvent.REFRESH_USER_INFO));
            // Closes PayActivity through AppManager and finishes the host activity, then starts
            // MainActivity.
            appManager.killActivity(PayActivity.class);
            mRootView.getActivity().finish();

            ArmsUtils.startActivity(MainActivity.class);
        }
        // Runs on every path, so each call to finishPay leaves no loading dialog open.
        LoadingDialog.dismissDialog();
    }

    //***************************************************
    //       支 付 宝 支 付 参 数
    //***************************************************

    /**
     * 支付宝支付
     */
    private void requestAlipay(String param) {
        // The request runs on the io scheduler, and RetryWithDelay(2, 0) resubscribes up to two
        // more times with no delay. Results are observed on the main thread and bound to the
        // view's lifecycle.
        mModel.createAlipayOrder
                (param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayBeen>(errorHandler) {
                    @Override
                    public void onNext(PayBeen resp) {
                        LoadingDialog.dismissDialog();
                        // Requires code 1 and a non-null body; the body is the signed order string
                        // handed to the Alipay SDK.
                        if (resp != null && resp.getCode() == 1 && resp.getBody() != null) {
                            startAlipay(resp.getBody());
                        } else {
                            finishPay(false, "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent call forwards the error to RxErrorHandler; after that the
                        // dialog is closed and a failure is reported.
                        super.onError(t);
                        LoadingDialog.dismissDialog();
                        finishPay(false, "");
                    }
                });
    }

    /**
     * 支付宝支付，启动支付
     *
     * @param signInfo 返回的支付宝支付信息
     */
    private void startAlipay(String signInfo) {
        // Success finishes through finishPay, onDealing only shows a toast, and cancel does
        // nothing. Every error code, including unknown ones, reports failure.
        AlipayHelper alipayHelper = new AlipayHelper(mRootView.getActivity(), signInfo, new AlipayHelper.AlipayListener() {
            @Override
            public void onSuccess() {
                finishPay(true, "");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDealing() {
                ToastUtils.show("");
            }

            @Override
            public void onError(int error) {
                switch (error) {
                    case 1:
                        finishPay(false,  "");
                        break;
                    case 2:
                        finishPay(false,  "");
                        break;
                    case 3:
                        finishPay(false, "");
                        break;
                    default:
                        finishPay(false,"");
                }
            }
        });
        // Launches the SDK with signInfo; the outcome arrives through the listener above.
        alipayHelper.startPay();
    }

    /**
     * 发起支付
     */
    public void pay(boolean isAlipay) {
        // Depends on the price field having been set; if it is null, BigDecimal throws inside
        // createOrder.
        createOrder(mRootView.getActivity(), price, isAlipay);
    }

    /**
     * 微信支付
     */
    private void requestWxPay(String param) {
        mModel.createWxPayOrder
                (param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayBeen>(errorHandler) {
                    @Override
                    public void onNext(PayBeen resp) {
                        LoadingDialog.dismissDialog();
                        // Unlike the Alipay path, only the code is checked; the prepay id is
                        // passed on even if it is null.
                        if (resp != null && resp.getCode() == 1) {
                            startWxPay(resp.getPrepay_id());
                        } else {
                            finishPay(false, "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LoadingDialog.dismissDialog();
                        finishPay(false, "");
                    }
                });
    }






}
