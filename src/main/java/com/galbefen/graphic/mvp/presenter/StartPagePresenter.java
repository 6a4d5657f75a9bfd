/*
 * Decides where the launch screen goes next. checkFirstLaunch reads AppPrefs.isGuide(). Once
 * consent is stored, it waits and then either loads an interstitial ad or opens MainActivity.
 * Before consent, it shows PrivacyDialog, then PrivacyAgainDialog if that is declined, and exits
 * the app if consent is refused twice. Agreeing in either dialog sets the guide flag, grants three
 * free uses, initialises AppDbProvider and opens MainActivity. Every path that reaches
 * MainActivity also finishes this screen with killMyself() when mRootView is not null.
 */
package com.galbefen.graphic.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.app.AppDbProvider;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.arch.contract.StartPageContractModel;
import com.galbefen.graphic.arch.contract.StartPageView;
import com.galbefen.graphic.mvp.ui.activity.MainActivity;
import com.galbefen.graphic.mvp.ui.weight.PrivacyAgainDialog;
import com.galbefen.graphic.mvp.ui.weight.PrivacyDialog;
import com.velvovan.ad.callback.AdListener;
import com.velvovan.ad.loader.AdLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class StartPagePresenter extends BasePresenter<StartPageContractModel, StartPageView> {


    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * Holds the loader created by loadAd(); a later loadAd() replaces it.
     */
    AdLoader adLoader;

    public StartPagePresenter(StartPageContractModel model, StartPageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This is the second consent prompt, shown after the first is declined. Agreeing does the same
     * setup as the first prompt, and declining again goes to ArmsUtils.exitApp().
     */
    private void showPrivacyAgainDialog() {
        PrivacyAgainDialog.show(mRootView.getActivity(), new PrivacyAgainDialog.Callback() {
            @Override
            public void onAgree() {
                AppPrefs.setGuide(true);
                AppPrefs.setFreeCount(3);
                PrivacyAgainDialog.dismiss();
                AppDbProvider.init(mRootView.getActivity().getApplication());
                ArmsUtils.startActivity(MainActivity.class);
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            }

            @Override
            public void onDisagree() {
                ArmsUtils.exitApp();
            }
        });
    }




    public void loadAd() {
        // Whether the ad is closed or fails to load, the listener schedules jumpAfterDelay(false,
        // 1000), so the ad flow ends on MainActivity once one of these callbacks fires.
        adLoader = new AdLoader(mRootView.getActivity(), new AdListener() {
            @Override
            public void onClose() {
                LogUtils.debugInfo("xxx55555");
                jumpAfterDelay(false, 1000);

            }

            @Override
            public void onError(String msg) {
                LogUtils.debugInfo("xxx" + msg);
                jumpAfterDelay(false, 1000);
            }
        });
        adLoader.loadInteractionAd();
        Log.e(TAG, "setAd: 进入setAd");
    }

    @SuppressLint("CheckResult")
    public void checkFirstLaunch() {
        LogUtils.debugInfo(TAG, "initAdapter: " + DataHelper.getIntergerSF(mRootView.getActivity(), "first"));
        if (AppPrefs.isGuide()) {
            // With consent given, an isShowAd value of 1 schedules the ad after 100 ms. Any other
            // value goes to MainActivity after 1000 ms.
            if (DataHelper.getIntergerSF(mRootView.getActivity(), "isShowAd") == 1) {
                jumpAfterDelay(true, 100);
            } else {
                jumpAfterDelay(false, 1000);
            }
        } else {
            PrivacyDialog.show(mRootView.getActivity(), new PrivacyDialog.Callback() {
                @Override
                public void onAgree() {
                    PrivacyDialog.dismiss();
                    // The first dialog dismisses itself before writing the prefs, while the second
                    // writes them first; both leave the same stored state.
                    AppPrefs.setFreeCount(3);
                    AppDbProvider.init(mRootView.getActivity().getApplication());
                    AppPrefs.setGuide(true);
                    ArmsUtils.startActivity(MainActivity.class);
                    if (mRootView != null) {
                        mRootView.killMyself();
                    }
                }

                @Override
                public void onDisagree() {
                    // Declining the first time only swaps this dialog for the second prompt;
                    // nothing is stored.
                    PrivacyDialog.dismiss();
                    showPrivacyAgainDialog();
                }
            });
        }

    }

    /*
     * 延时操作
     * isAd 是否是广告，区分跳转
     *  delayTime 延时时间
     * */
    private void jumpAfterDelay(boolean isAd, long delayTime) {
        // Posts on the calling thread's Looper, so callers must be on a thread that has one, such
        // as the main thread.
        Handler mainHandler = new Handler(Looper.myLooper());
        mainHandler.postDelayed(() -> {
            // isAd true loads the ad, whose callbacks come back here with false. false opens
            // MainActivity and finishes this screen.
            if (isAd) {
                loadAd();
            } else {
                ArmsUtils.startActivity(MainActivity.class);
                if (mRootView != null) {
                    mRootView.killMyself();
                }
            }
            // Each call builds its own Handler, so this clears only what was posted through that
            // handler and leaves other pending jumps alone.
            mainHandler.removeCallbacksAndMessages(null);
        }, delayTime);
    }


}
