/*
 * Backs the membership screen. setupView builds a horizontal list of VIP prices over an initially
 * empty list, then loads the prices from the server. Tapping an entry marks it selected in the
 * adapter and remembers its index and price, and goToPay passes the remembered price to
 * PayActivity under the extra price.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.core.contract.MemberContractModel;
import com.galbefen.graphic.core.contract.MemberView;
import com.galbefen.graphic.mvp.model.entity.VipPrice;
import com.galbefen.graphic.mvp.ui.activity.PayActivity;
import com.galbefen.graphic.mvp.ui.adapter.VipAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MemberPresenter extends BasePresenter<MemberContractModel, MemberView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    private VipAdapter vipAdapter;
    private List<VipPrice.DataBean> vipList = new ArrayList<>();
    /**
     * Starts at 0, so after a load the first entry's price is preselected until the user taps
     * another.
     */
    private int selectedIndex;
    /**
     * Stays null until prices load or an entry is tapped, and goToPay sends it as it is.
     */
    private String selectedPrice;

    public MemberPresenter(MemberContractModel model, MemberView view) {
        super(model, view);
    }

    public void goToPay() {
        Intent payIntent = new Intent(mRootView.getActivity(), PayActivity.class);
        payIntent.putExtra("price", selectedPrice);
        ArmsUtils.startActivity(payIntent);
    }

    public void loadPrices() {
        mModel.getVipPrices(DeviceUtils.getAppName())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipPrice>(errorHandler) {
                    @Override
                    public void onNext(VipPrice resp) {
                        // A non-zero code shows a toast and keeps the current list and price. A
                        // code of 0 replaces vipList and the adapter's data, then reads the price
                        // at selectedIndex.
                        if (resp.getCode() != 0) {
                            ToastUtils.show("网络出现异常，请重试！");
                            return;
                        }
                        vipList = resp.getData();
                        vipAdapter.setPrices(resp.getData());
                        selectedPrice = resp.getData().get(selectedIndex).getPrice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("网络出现异常，请重试！");
                    }
                });
    }

    public void setupView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRootView.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRootView.getRecyclerView().setLayoutManager(linearLayoutManager);
        vipAdapter = new VipAdapter(mRootView.getActivity(), vipList);
        mRootView.getRecyclerView().setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(position -> {
            // Writing selectedPosition and redrawing the whole list moves the highlight from the
            // old entry to the new one.
            vipAdapter.selectedPosition = position;
            vipAdapter.notifyDataSetChanged();
            selectedIndex = position;
            selectedPrice = vipList.get(position).getPrice();
        });

        // Loading starts last, after the adapter exists, because onNext writes to vipAdapter.
        loadPrices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
