/*
 * Sends form POSTs to the order server to fetch the price, create WeChat or Alipay orders, refresh
 * an order's state and check whether payment is enabled. Every request except the payment check
 * first shows a loading toast. All responses are handled on the main thread through the shared
 * handler, where Gson parses the JSON. A successful order creation stores its order number in
 * orderNo, then passes the payment data to the host's HairListener. HairManager must already hold
 * a HairListener.
 */
package com.velvovan.libhairsalon.pay;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.velvovan.libhairsalon.base.BaseActivity;
import com.velvovan.libhairsalon.base.HairManager;
import com.velvovan.libhairsalon.bean.IsAiPayBean;
import com.velvovan.libhairsalon.bean.PayPriceBean;
import com.velvovan.libhairsalon.bean.PaySignBean;
import com.velvovan.libhairsalon.http.HttpCallback;
import com.velvovan.libhairsalon.http.FormPostUtils;
import com.velvovan.libhairsalon.http.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PayManager {

    private static String getPriceUrl = "http://order.example/payNew/GetPrice";
    private static String createOrderUrl = "http://order.example/payNew/CreateOrder";
    private static String updateOrderUrl = "http://order.example/payNew/UpdateOrderState";
    private static String isDisplayUrl = "http://config.example/test/IsDiscplay";

    /**
     * 本次下单的订单号
     */
    private String orderNo = "";
    /**
     * Response handlers post through this main-looper handler, so UI work and listener calls run
     * on the main thread whatever thread FormPostUtils calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 生成微信订单
     */
    public void createWeChatOrder(BaseActivity activity, String price) {
        activity.showToast("加载中..");
        // Same fields as createAlipayOrder except pay_type, which is 2 here and 1 there. Phone and
        // app name come from the host's HairListener.
        Map<String, String> map = new HashMap<>();
        map.put("user_phone", HairManager.getInstance().getHairListener().getUserPhone());
        // The device's ANDROID_ID is sent as client_id.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("client_id", androidId);
        map.put("phone_type", "安卓");
        map.put("app_name", HairManager.getInstance().getHairListener().getAppName());
        //支付金额
        map.put("price", price);
        //支付类型
        map.put("pay_type", "2");
        //活动或商品
        map.put("commodity", "制作发型");
        FormPostUtils.request(createOrderUrl, map, "utf-8", new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.d("getPrice", "onError: " + errorMsg);
                // On failure only the loading state is cleared. The caller gets no error, and
                // orderNo keeps its previous value.
                handler.post(activity::hideLoading);
            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAG", "toWeChatPay onSuccess: " + result);
                handler.post(() -> {
                    activity.hideLoading();
                    PaySignBean paySignBean = new Gson().fromJson(result, PaySignBean.class);
                    // Code 0 means the order exists. The order number is saved before WeChat pay
                    // starts with the prepay ID, so getOrderNo returns it afterwards. Any other
                    // code shows the server's msg through showErrorMessage.
                    if (paySignBean.getCode() == 0) {
                        setOrderNo(paySignBean.getOrderno());
                        HairManager.getInstance().getHairListener().wechatPay(activity, paySignBean.getPrepay_id());
                    } else {
                        activity.showErrorMessage(paySignBean.getMsg());
                    }
                });


            }
        });
    }

    /**
     * Posts the given order number to the update URL. The response body is ignored, and both
     * success and failure just clear loading, so the caller learns nothing of the outcome.
     */
    public void refreshOrderState(BaseActivity activity, String orderNo) {
        activity.showToast("加载中..");
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        FormPostUtils.request(updateOrderUrl, map, "utf-8", new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("TAG", "onSuccess: 刷新订单成功" + orderNo);
                handler.post(activity::hideLoading);
            }

            @Override
            public void onError(String errorMsg) {
                handler.post(activity::hideLoading);
            }
        });
    }

    /**
     * Empty until an order creation succeeds, then holds only the latest created order's number.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    /**
     * 获取当前价格
     */
    public void getPrice(BaseActivity activity, String appName, ResultCallback<String> resultCallback) {
        // On success resultCallback receives String.valueOf of the parsed price, which can be
        // passed as the price to either order method. After a failed request it is never called.
        activity.showToast("加载中..");
        Map<String, String> map = new HashMap<>();
        map.put("appname", appName);
        FormPostUtils.request(getPriceUrl, map, "utf-8", new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.d("getPrice", "onError: " + errorMsg);

                handler.post(activity::hideLoading);
            }

            @Override
            public void onSuccess(String result) {
                handler.post(() -> {
                    activity.hideLoading();
                    PayPriceBean payPriceBean = new Gson().fromJson(result, PayPriceBean.class);
                    String price = String.valueOf(payPriceBean.getPrice());
                    resultCallback.onResult(price);
                });
            }
        });
    }


    /**
     * 生成支付宝订单
     */
    public void createAlipayOrder(BaseActivity activity, String price) {
        activity.showToast("加载中..");
        Map<String, String> map = new HashMap<>();
        map.put("user_phone", HairManager.getInstance().getHairListener().getUserPhone());
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("client_id", androidId);
        map.put("phone_type", "安卓");
        map.put("app_name", HairManager.getInstance().getHairListener().getAppName());
        //支付金额
        map.put("price", price);
        //支付类型
        map.put("pay_type", "1");
        //活动或商品
        map.put("commodity", "制作发型");
        FormPostUtils.request(createOrderUrl, map, "utf-8", new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                Log.d("getPrice", "onError: " + errorMsg);
                handler.post(activity::hideLoading);
            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAG", "onSuccess: " + result);
                handler.post(() -> {
                    activity.hideLoading();
                    PaySignBean paySignBean = new Gson().fromJson(result, PaySignBean.class);
                    if (paySignBean.getCode() == 0) {
                        setOrderNo(paySignBean.getOrderno());
                        // Alipay receives the body field as its order string, whereas WeChat
                        // receives the prepay ID.
                        HairManager.getInstance().getHairListener().alipayPay(activity, paySignBean.getBody());
                    } else {
                        activity.showErrorMessage(paySignBean.getMsg());
                    }
                });


            }
        });
    }

    /**
     * 是否开启支付
     */
    public void checkAiPayEnabled(BaseActivity activity, ResultCallback<Boolean> resultCallback) {
        // Sends no form fields, shows no loading toast and does not call hideLoading on success.
        FormPostUtils.request(isDisplayUrl, null, "utf-8", new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                handler.post(() -> {
                    IsAiPayBean aiPayBean = new Gson().fromJson(result, IsAiPayBean.class);
                    if (aiPayBean.isSuccess()) {
                        // The callback fires once for each entry whose company equals the host's
                        // getCompany value, with true only when state is 1. If success is false or
                        // no entry matches, it is never called. Two matching entries call it
                        // twice.
                        for (IsAiPayBean.DataBean datum : aiPayBean.getData()) {
                            // getCompany must return non-null, since equals is called on it.
                            if (HairManager.getInstance().getHairListener().getCompany().equals(datum.getCommpany())) {
                                resultCallback.onResult(datum.getState() == 1);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                // Errors only clear loading, and resultCallback gets no answer.
                handler.post(activity::hideLoading);
            }
        });
    }


}
