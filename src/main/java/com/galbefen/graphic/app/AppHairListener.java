/*
 * Implements the hair-style library's host interface; the library calls these methods, not this
 * app. The info methods read the current user and the app name. The two pay methods run the WeChat
 * or Alipay flow. On success they notify the library through HairManager's pay response listener;
 * cancel and error only show a toast.
 */
package com.galbefen.graphic.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.pay.AlipayHelper;
import com.galbefen.graphic.mvp.model.entity.UserBean;
import com.galbefen.graphic.wxapi.WxPayApi;
import com.velvovan.libhairsalon.base.BaseActivity;
import com.velvovan.libhairsalon.base.HairListener;
import com.velvovan.libhairsalon.base.HairManager;
import com.velvovan.libhairsalon.base.HairUtils;
import com.velvovan.libhairsalon.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 发型库的宿主回调：提示、用户与应用信息、保存图片、微信和支付宝支付
 */
public class AppHairListener implements HairListener {

    @Override
    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getAppName() {
        return DeviceUtils.getAppName();
    }

    @Override
    public String getUserPhone() {
        UserBean user = UserSession.getCurrentUser();
        // Returns an empty string, never null, when no user is logged in or the account is unset.
        return user == null || user.getAccount() == null ? "" : user.getAccount();
    }

    /**
     * 本应用的公司名，与 IsDiscplay 返回的 Commpany 比较，决定是否显示支付宝
     */
    @Override
    public String getCompany() {
        return "galbefen";
    }

    /**
     * 价格按应用名查询
     */
    @Override
    public String getPriceType() {
        // Same value as getAppName, so price lookup keys on the app's display name.
        return DeviceUtils.getAppName();
    }

    @Override
    public void wechatPay(Activity activity, String prepayId) {
        // A fresh nonce and a seconds timestamp are made per payment. The same values feed both
        // the signed map and the JSON, so the signature covers exactly what is sent.
        String nonceStr = DeviceUtils.randomNonce();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Insertion order is irrelevant here because sign sorts the keys itself.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appid", "");
        params.put("noncestr", nonceStr);
        params.put("package", "Sign=WXPay");
        params.put("partnerid", "");
        params.put("prepayid", prepayId);
        params.put("timestamp", timestamp);
        // The key and value arrays are paired by index in toJson, so both must keep the same
        // order. The sign entry is the signature computed over the six params above.
        String json = DeviceUtils.toJson(
                new String[]{"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"},
                new String[]{"", "", prepayId, "Sign=WXPay", nonceStr, timestamp, DeviceUtils.sign(params, "")});
        WxPayApi.init(activity, "");
        WxPayApi.getInstance().pay(json, new WxPayApi.WxPayListener() {
            @Override
            public void onSuccess() {
                // Only success is reported back to the library; cancel and error stay local as
                // toasts.
                HairManager.getInstance().getPayResponseListener().success();
            }

            @Override
            public void onCancel() {
                showToast(activity, "支付已取消");
            }

            @Override
            public void onError(int error) {
                // Error code 1 gets the not-installed message; any other code gets a generic
                // failure message.
                showToast(activity, error == 1 ? "未安装微信或微信版本过低" : "支付失败");
            }
        });
    }

    @Override
    public void alipayPay(Activity activity, String orderString) {
        // The helper is built and started at once, and no reference to it is kept.
        new AlipayHelper(activity, orderString, new AlipayHelper.AlipayListener() {
            @Override
            public void onSuccess() {
                HairManager.getInstance().getPayResponseListener().success();
            }

            @Override
            public void onCancel() {
                showToast(activity, "支付已取消");
            }

            @Override
            public void onDealing() {
                // A pending result is shown as a toast and reported to the library as neither
                // success nor failure.
                showToast(activity, "支付结果确认中");
            }

            @Override
            public void onError(int error) {
                showToast(activity, "支付失败");
            }
        }).startPay();
    }

    @Override
    public void saveImage(BaseActivity activity, Bitmap bitmap, ResultCallback<Boolean> resultCallback) {
        // The actual saving is done by the library's HairUtils, which receives this listener along
        // with the activity and callback.
        HairUtils.saveImage(this, activity, bitmap, resultCallback);
    }

    @Override
    public void showMessage(String msg) {
        // Unlike showToast, takes no context and goes through ToastUtils, which App initialises at
        // start-up.
        ToastUtils.show(msg);
    }

    /**
     * 库在 showToast("加载中..") 之后调用；这里的提示是 Toast，没有需要关闭的对话框
     */
    @Override
    public void hideLoading() {
    }
}
