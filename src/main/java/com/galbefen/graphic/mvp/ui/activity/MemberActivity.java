/*
 * Shows the membership screen, taking one of two paths chosen by GoogleUtil.isGoogle. In the
 * non-Google path the presenter sets up the price list and handles payment. In the Google path the
 * activity builds its own ProductAdapter list, starts billing, asks the server for product ids,
 * then asks BillingWrapper for those products and shows them. The open button buys the selected
 * product, or first sends a signed-out user to LoginActivity. Billing is ended in onDestroy only
 * in the Google path.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.googlezf.BillingWrapper;
import com.galbefen.graphic.app.googlezf.Goods;
import com.galbefen.graphic.app.googlezf.GoogleUtil;
import com.galbefen.graphic.app.googlezf.NetUtils;
import com.galbefen.graphic.app.googlezf.ProductAdapter;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.contract.MemberView;
import com.galbefen.graphic.di.MemberComponent;
import com.galbefen.graphic.di.MemberComponentImpl;
import com.galbefen.graphic.mvp.presenter.MemberPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员页: 价格列表, 选中一项后去支付。GoogleUtil.isGoogle 时改用 Google Play 的商品与购买
 */
public class MemberActivity extends BaseActivity<MemberPresenter> implements MemberView {

    /**
     * Holds the price list. In the Google path productAdapter backs it; otherwise it is exposed to
     * the presenter through getRecyclerView.
     */
    private RecyclerView vipRv;
    /**
     * Set only by setupGooglePrices, so it stays null when GoogleUtil.isGoogle is false; openVip
     * reads it only in the Google branch.
     */
    private ProductAdapter productAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MemberComponent.Builder builder = MemberComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View placeholderLl = findViewById(R.id.placeholderLl);
        placeholderLl.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.vip_title);
        findViewById(R.id.openVipBtn).setOnClickListener(v -> openVip());
        // Assigned before either branch runs, since setupGooglePrices uses it and getRecyclerView
        // exposes it.
        vipRv = findViewById(R.id.vipRv);
        if (GoogleUtil.isGoogle) {
            setupGooglePrices();
        } else {
            mPresenter.setupView();
        }
    }

    /**
     * The checks run in order. A non-Google build goes to the presenter. A signed-out Google user
     * is sent to LoginActivity. Otherwise the item at the adapter's selected index is bought.
     * While the product list is still empty, for example before Google Play has answered, the
     * click does nothing.
     */
    private void openVip() {
        if (!GoogleUtil.isGoogle) {
            mPresenter.goToPay();
        } else if (!UserSession.isLoggedIn()) {
            ArmsUtils.startActivity(LoginActivity.class);
        } else if (!productAdapter.getPriceList().isEmpty()) {
            BillingWrapper.getInstance().buyStoreItem(productAdapter.getPriceList().get(productAdapter.getPositionIndex()));
        }
    }

    /**
     * Google Play 版: 商品编号来自服务器 (google.goods), 名称和价格来自 Google Play
     */
    private void setupGooglePrices() {
        // The adapter starts empty, and a click on an item only moves the selection through
        // setPositionIndex.
        productAdapter = new ProductAdapter();
        vipRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vipRv.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(productAdapter::setPositionIndex);
        // Billing is started before the server request; the product query below runs only after
        // that request succeeds.
        BillingWrapper.getInstance().initBilling(this);
        // The request body carries only the app name, under the key appname.
        Map<String, String> params = new HashMap<>();
        params.put("appname", DeviceUtils.getAppName());
        // Threading comes from RxUtils.applySchedulers bound to this activity; a failed request
        // only prints its stack trace, leaving the list empty.
        NetUtils.GoogleApiService.goods(NetUtils.mapToResponseUtils.getRequestBody(params))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(goods -> {
                    // Joins the product ids with commas and no leading comma. For example, ids a,
                    // b and c give "a,b,c", and an empty data list gives an empty string.
                    StringBuilder productIds = new StringBuilder();
                    for (Goods item : goods.getData()) {
                        productIds.append(productIds.length() == 0 ? "" : ",").append(item.getProductId());
                    }
                    // The product callback may arrive off the main thread, so the adapter update
                    // is posted with runOnUiThread.
                    BillingWrapper.getInstance().getProductList(productIds.toString(),
                            list -> runOnUiThread(() -> productAdapter.setPriceList(list)));
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        // Mirrors initBilling: only the Google path opened a billing connection, so only it ends
        // one.
        if (GoogleUtil.isGoogle) {
            BillingWrapper.getInstance().endConnection();
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return vipRv;
    }
}
