/*
 * Sets up the main screen's three pages and sends startup reports to the server. initPages places
 * HomeFragment, SaveFileFragment and MineFragment in a ViewPager and keeps it in step with the tab
 * RadioGroup in both directions. Switching pages also sends a Message to the home fragment or the
 * saved-files fragment. initAll fires four independent uploads, two of which run only until they
 * have succeeded once, tracked by marker strings in shared preferences. fetchAdStatus stores a 0
 * or 1 flag under isShowAd from the server's status.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.RxUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.di.contract.MainContractModel;
import com.galbefen.graphic.di.contract.MainView;
import com.galbefen.graphic.mvp.model.entity.BaseBean;
import com.galbefen.graphic.mvp.model.entity.Resp;
import com.galbefen.graphic.mvp.ui.adapter.FragmentListAdapter;
import com.galbefen.graphic.mvp.ui.fragment.HomeFragment;
import com.galbefen.graphic.mvp.ui.fragment.MineFragment;
import com.galbefen.graphic.mvp.ui.fragment.SaveFileFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MainPresenter extends BasePresenter<MainContractModel, MainView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    private FragmentListAdapter pagerAdapter;
    /**
     * These instances are created with the presenter, and onPageSelected messages them directly,
     * so they must be the same objects handed to the pager adapter.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private SaveFileFragment saveFileFragment = new SaveFileFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * This list is appended to and never cleared, so calling initPages a second time would give
     * six pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public MainPresenter(MainContractModel model, MainView view) {
        super(model, view);
    }

    /**
     * 上报用户信息
     */
    private void reportUserInfo() {
        // When there is no current user, or the user has an empty id, the upload is skipped
        // entirely.
        if (UserSession.getCurrentUser() == null
                || TextUtils.isEmpty(UserSession.getCurrentUser().getUserId())) { // 如果用户信息为空则不上报
            return;
        }
        mModel.uploadUserInfo(UserSession.getCurrentUser().getUserId(), DeviceUtils.getAppName())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean resp) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 设置分页
     */
    private void setupViewPager() {
        fragments.add(homeFragment);
        fragments.add(saveFileFragment);
        fragments.add(mineFragment);
        pagerAdapter = new FragmentListAdapter(mRootView.getPageFragmentManager(), fragments);
        mRootView.getViewPager().setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive from any position, so fragments are not torn
        // down when swiped away.
        mRootView.getViewPager().setOffscreenPageLimit(2);

        setupPageListener();
        setupTabListener();
    }

    private void setupTabListener() {
        // Maps the checked button to its child index, so the tab group's children must be in the
        // same order as the pages. A checked id with no matching child changes nothing.
        mRootView.getTabGroup().setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    mRootView.getViewPager().setCurrentItem(i);
                    return;
                }
            }
        });
    }

    private void setupPageListener() {
        mRootView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Every tab child is cast to RadioButton by page index, and checking it fires the tab
            // listener, which sets the page already shown. Page 1 sends what 1 to
            // saveFileFragment, and pages 0 and 2 both send what 2 to homeFragment; for example,
            // swiping to the mine page also messages the home page.
            @Override
            public void onPageSelected(int position) {
                //设置底部main_tab中对应组件被选中
                ((RadioButton) mRootView.getTabGroup().getChildAt(position)).setChecked(true);

                // 下划切换到收藏 通知收藏页面刷新
                if (position == 1) {
                    Message msg = new Message();
                    msg.what = 1;
                    if (saveFileFragment != null) {
                        saveFileFragment.setData(msg);
                    }
                } else {
                    // 通知首页刷新
                    Message msg = new Message();
                    msg.what = 2;
                    if (homeFragment != null) {
                        homeFragment.setData(msg);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化统计
     */
    public void initAll() {
        // 上报用户信息
        reportUserInfo();
        // 首次上传
        reportFirstLaunch();
        // 上报设备信息
        reportDeviceInfo();
        // 打开上报统计
        reportOpenStatistics();
    }

    /**
     * 上报设备信息
     */
    public void reportDeviceInfo() {
        // Runs on every call with no marker, sending Build.BRAND and the address DeviceUtils
        // reads.
        String clientType = android.os.Build.BRAND;// 手机品牌型号
        String ipAddress = DeviceUtils.getIpAddress(mRootView.getActivity());

        mModel.uploadDeviceInfo(clientType, ipAddress, DeviceUtils.getAppName())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean resp) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * 首次上传
     */
    public void reportFirstLaunch() {
        // Uploads only while the stored marker is empty. Success writes a non-empty value, so
        // later launches skip the upload; failure leaves the marker empty, so the upload repeats
        // on the next call.
        String uploadedMark = DataHelper.getStringSF(mRootView.getActivity(), "mDisk_first_1");
        if (TextUtils.isEmpty(uploadedMark)) {
            mModel.uploadFirstLaunch(DeviceUtils.getAppName())
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                        @Override
                        public void onNext(BaseBean response) {
                            DataHelper.setStringSF(mRootView.getActivity(), "mDisk_first_1", "123");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 打开上报统计
     */
    public void reportOpenStatistics() {

        // Follows the same marker pattern as reportFirstLaunch under its own key, so the two
        // reports are tracked separately; the device code comes from DeviceUtils.getDeviceCode.
        String uploadedMark = DataHelper.getStringSF(mRootView.getActivity(), "mDisk_open_staisc");
        if (TextUtils.isEmpty(uploadedMark)) {
            String deviceType = android.os.Build.BRAND;// 手机品牌型号
            String appName = DeviceUtils.getAppName();
            String deviceId = DeviceUtils.getDeviceCode(mRootView.getActivity());

            mModel.uploadOpenStatistics(appName, deviceType, deviceId)
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                        @Override
                        public void onNext(BaseBean response) {
                            LogUtils.debugInfo("http firstOpenStatics onSuccess", "onSuccess");
                            DataHelper.setStringSF(mRootView.getActivity(), "mDisk_open_staisc", "123");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LogUtils.debugInfo("http firstOpenStatics onError", "" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * 获取广告配置
     */
    public void fetchAdStatus() {

        mModel.getAdConfig(
                DeviceUtils.getAppName()
        )
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Resp>(errorHandler) {
                    @Override
                    public void onNext(Resp response) {
                        // Only the status string "1" stores 1. Any other status, including null,
                        // stores 0, and a failed request leaves the previous value in place.
                        if ("1".equals(response.getStatus())) {
                            DataHelper.setIntergerSF(mRootView.getActivity(), "isShowAd", 1);
                        } else {
                            DataHelper.setIntergerSF(mRootView.getActivity(), "isShowAd", 0);
                        }
                    }
                });
    }

    /**
     * 初始化分页
     */
    public void initPages() {
        setupViewPager();
    }
}
