/*
 * Wraps the Play Billing client for one-time in-app products. getProductList queries product
 * details and hands them to a listener, and buyStoreItem opens the purchase screen.
 * onPurchasesUpdated sends the first returned purchase to the backend; once the backend accepts
 * it, the purchase is consumed and a PAY_SUCCESS event is posted. initBilling must run first,
 * because every path uses billingClient and mActivity. A query or purchase requested while
 * disconnected is recorded in state and run by onBillingSetupFinished once the connection
 * succeeds. One shared instance holds the last product list, the requested id and the
 * productDetails whose id is reported to the server.
 */
package com.galbefen.graphic.app.googlezf;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppEvent;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.mvp.model.entity.BaseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BillingWrapper implements BillingClientStateListener, PurchasesUpdatedListener, ConsumeResponseListener {
    //状态码
    private static final int STATE_NULL = 0;
    /**
     * STATE_QUERY and STATE_BUY tell onBillingSetupFinished which action to run after a connection
     * started by getProductList or buyStoreItem; STATE_NULL means there is none.
     */
    private static final int STATE_QUERY = 1;
    private static final int STATE_BUY = 2;


    /**
     * Receives the product list from each successful, non-empty query, and is replaced on every
     * getProductList call.
     */
    private BillingPriceListener billingPriceListener;
    private static final String LOG_TAG = "BillingWrapper";
    private BillingClient billingClient;

    private static BillingWrapper instance = null;
    /**
     * Set true only by a successful onBillingSetupFinished, and false on disconnect, failed setup
     * or endConnection. It decides whether a request runs at once or waits for a connection.
     */
    private boolean isBillingClientConnection;
    /**
     * The activity the purchase screen is launched from; set by initBilling.
     */
    private Activity mActivity;

    private int state = STATE_NULL; //状态码

    //商品列表
    private List<ProductDetails> skuDetailsList = null;

    //购买的商品
    private String toPurchaseSkuId = "";

    //查询商品的列表
    private List<String> skuList = new ArrayList<>();

    private BillingWrapper() {
        mActivity = null;
    }

    //获取单例
    public static BillingWrapper getInstance() {
        // Creates the single shared instance lazily on the first call.
        if (instance == null) {
            instance = new BillingWrapper();
        }
        return instance;
    }

    //初始化
    public void initBilling(@NonNull Activity activity) {
        // Each call builds a new client and resets state, so any action deferred before
        // re-initialising is dropped.
        mActivity = activity;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);
        builder.setListener(this);
        // The billing library requires pending purchases to be enabled before build().
        builder.enablePendingPurchases();
        billingClient = builder.build();
        state = STATE_NULL;
        startConnection();//初始化BillingClient
    }

    //开始连接
    private void startConnection() {
        // The result arrives asynchronously in onBillingSetupFinished or
        // onBillingServiceDisconnected on this same object.
        billingClient.startConnection(this);
    }

    public interface BillingPriceListener {
        /**
         * 主要返回价格的集合
         *
         * @param skuDetailsList
         */
        void price(List<ProductDetails> skuDetailsList);

    }


    /**
     * 查询商品
     */
    private void querySkuDetailsAsync() {
        LogUtils.debugInfo("TAG", "querySkuDetailsAsync: 1111");
        List<QueryProductDetailsParams.Product> productQueryDetailsList = new ArrayList<>();
        if (skuList.isEmpty()) {
            return;
        }
        // Every id is queried as an in-app (one-time) product type.
        for (String productId : skuList) {

            LogUtils.debugInfo("TAG", "querySkuDetailsAsync: " + productId);
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product
                    .newBuilder();
            productBuilder
                    .setProductId(productId);
            productBuilder
                    .setProductType("inapp");
            productQueryDetailsList.add(productBuilder
                    .build());
        }
        QueryProductDetailsParams.Builder params = QueryProductDetailsParams
                .newBuilder();
        params
                .setProductList(productQueryDetailsList);
        QueryProductDetailsParams productQueryDetailsParams = params
                .build();
        billingClient
                .queryProductDetailsAsync(
                        productQueryDetailsParams, (billingResult, skuDetailsList) -> {
                            // 检查billingResult
                            int responseCode = billingResult.getResponseCode();
                            if (responseCode == BillingClient.BillingResponseCode.OK) {

                                log("Google billingClient.querySkuDetailsAsync succeed.");
                                log("Google billingClient.querySkuDetailsAsync succeed." + new Gson().toJson(skuDetailsList));


                                // 处理要销售的商品的回复
                                if (skuDetailsList.isEmpty()) {
                                    // An empty result leaves both the stored list and the listener
                                    // untouched.
                                    return;
                                }
                                //这里主要用到的就是 price 和 productId 等相关信息
                                if (billingPriceListener != null) {
                                    // The listener runs before the list is stored. A purchase by
                                    // id started inside the listener would therefore still search
                                    // the previous list.
                                    billingPriceListener.price(skuDetailsList);
                                }
                                // Kept so launchBillingFlow can look up a product by its id.
                                this.skuDetailsList = skuDetailsList;  //保存商品
                            }
                            else {
                                log("Google billingClient.querySkuDetailsAsync failed. responseCode = " + responseCode);
                            }
                        }
                );
    }


    /**
     * 购买商品
     *
     * @param skuId
     */
    public void buyStoreItem(String skuId) {
        // Stored first, because the purchase may run later from onBillingSetupFinished.
        toPurchaseSkuId = skuId;
        if (!isBillingClientConnection) {  //如果客户端未连接 就连接
            // This overwrites any pending query, so only the last requested action runs after
            // connecting.
            state = STATE_BUY;
            startConnection();
        }
        else {
            launchBillingFlow();  //购买商品
        }
        log("billingClient.buyStoreItem");
    }


    /**
     * 购买商品
     */
    private void launchBillingFlow() {
        log("billingClient.buyStoreItem" + toPurchaseSkuId);
        if (toPurchaseSkuId.isEmpty()) {
            //购买的商品长度为空 直接返回
            return;
        }
        ProductDetails skuDetails = null;
        if (skuDetailsList != null) {
            for (ProductDetails item : skuDetailsList) {  //根据回调回来的商品列表 找出需要购买的商品 例如这个VIP 再他的列表里会有多个商品 我们需要根据商品的ID 过滤出我们要的商品, 如果没有在商品里面 表示未上架
                if (item.getProductId().equals(toPurchaseSkuId)) {
                    skuDetails = item;
                    break;
                }
            }
        }
        // Returns without feedback when no list has been stored or the id is not in it. For
        // example, buyStoreItem("b") after querying only "a" does nothing.
        if (skuDetails == null) {
            return;
        }
        // Remembered so backService can report this product's id together with the purchase token.
        productDetails = skuDetails;
        log("billingClient.buyStoreItem" + skuDetails.toString());

        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParamsBuilder.setProductDetails(skuDetails);

        // 检索到的 productDetails 对象
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                productDetailsParamsBuilder
                        .build()
        );

        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
        billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);

        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
        log("try buy: " + skuDetails.toString());
        // This only opens the Play purchase screen; the outcome arrives later in
        // onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(mActivity, billingFlowParams);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            log("launchBillingFlow successful.");
        }
        else {
            log("launchBillingFlow failed. " + billingResult.getDebugMessage());
        }
    }

    /**
     * Splits a comma-separated string into ids that replace the previous ones, e.g. "a,b" becomes
     * [a, b]. Ids are not trimmed, so "a, b" yields " b".
     */
    public void getProductList(String productId, BillingPriceListener priceListener) {
        log(productId);
        billingPriceListener = priceListener;
        skuList.clear();
        String skuArr[] = productId.split(",");
        skuList.addAll(Arrays.asList(skuArr));
        if (!isBillingClientConnection) {   //如果客户端未连接 就连接
            state = STATE_QUERY;
            startConnection();
        }
        else {
            querySkuDetailsAsync();  //查询商品
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only clears the flag; the next getProductList or buyStoreItem starts a new connection.
        isBillingClientConnection = false;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {  //初始化new BillingClient 完成

            isBillingClientConnection = true;

            log("The BillingClient is ready.");  //BillingClient 连接成功 !

            // Runs the action deferred by getProductList or buyStoreItem, then clears it so a
            // later reconnect does not repeat it.
            if (state == STATE_QUERY) {
                querySkuDetailsAsync();  //查询商品

            }
            else if (state == STATE_BUY) {
                launchBillingFlow();    //购买商品
            }
            //处理完操作把状态设置空
            state = STATE_NULL;
        }
        else {     //BillingClient初始化失败  这里有很多失败 根据responseCode判断 这里只打印了相关的 信息

            // On failure the pending state is kept, so the action still runs after a later
            // successful setup.
            isBillingClientConnection = false;
            log(billingResult.getDebugMessage() + " responseCode = " + billingResult.getResponseCode());
        }
    }

    /**
     * 购买之后的回调
     *
     * @param billingResult
     * @param purchases
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            log("onPurchasesUpdated successful.");
            // Only the first purchase in the list is forwarded.
            if (purchases != null && !purchases.isEmpty()) {
                Purchase purchase = purchases.get(0);
                log("onPurchasesUpdated successful." + new Gson().toJson(purchase));
                log("onPurchasesUpdated successful." + purchase.getPurchaseToken());

                backService(purchase);
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            ToastUtils.showResId(R.string.pay_cancel);
        }
        else {
            log("onPurchasesUpdated failed. " + billingResult.getDebugMessage());
        }
    }


    /**
     * Posts the token to the backend through NetUtils and consumes the purchase only when the
     * response reports success. The product id comes from productDetails set by the latest
     * buyStoreItem, not from the purchase itself. UserSession must hold a current user.
     */
    private void backService(Purchase purchase) {
        Map<String, String> params = new HashMap<>();
        params.put("purchase_token", purchase.getPurchaseToken());
        params.put("product_id", productDetails.getProductId());
        params.put("appname", DeviceUtils.getAppName());
        params.put("account", UserSession.getCurrentUser().getUserId());  //用户登录id


        // The request is made on the io scheduler, and its result is handled on the main thread.
        NetUtils.GoogleApiService.products(NetUtils.mapToResponseUtils.getRequestBody(params))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        if (baseBean.isIssucc()) {
                            log(new Gson().toJson(baseBean));
                            consumeAsync(purchase);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        // Consumption is the last step, so PAY_SUCCESS is posted only after both the backend and
        // Play have accepted the purchase.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            log("onConsumeResponse successful. ");
            EventBus.getDefault()
                    .post(new AppEvent(AppEvent.PAY_SUCCESS));


        }
        else {
            log("onConsumeResponse failed. responseCode = " + responseCode + " " + billingResult.getDebugMessage());
        }
    }

    private void consumeAsync(Purchase purchase) {
        ConsumeParams.Builder consumeParams =
                ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
        ConsumeParams params = consumeParams.build();
        // The result arrives in onConsumeResponse. Consuming lets the same in-app product be
        // bought again.
        billingClient.consumeAsync(params, this);
    }

    private void log(String logText) {
        LogUtils.debugInfo(LOG_TAG, logText);
    }

    public void endConnection() {
        // Only disconnects a connection that was established.
        if (billingClient != null && isBillingClientConnection) {
            isBillingClientConnection = false;
            billingClient.endConnection();
        }
    }


    private ProductDetails productDetails;

    /**
     * Launches the purchase for a product that was already fetched, skipping the id lookup. Unlike
     * buyStoreItem(String), it does not check the connection or defer the launch.
     */
    public void buyStoreItem(ProductDetails details) {
        // Assigned before the null check, so a null argument clears the product that backService
        // would report.
        productDetails = details;
        log("billingClient.buyStoreItem11111");
        if (details == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productDetailsParamsBuilder.setProductDetails(details);

        // 检索到的 productDetails 对象
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                productDetailsParamsBuilder
                        .build()
        );

        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
        billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);

        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
        log("try buy: " + details.toString());
        BillingResult billingResult = billingClient.launchBillingFlow(mActivity, billingFlowParams);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            log("launchBillingFlow successful.");
        }
        else {
            log("launchBillingFlow failed. " + billingResult.getDebugMessage());
        }
    }
}
