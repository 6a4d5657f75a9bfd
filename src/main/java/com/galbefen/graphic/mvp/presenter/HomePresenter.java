/*
 * Drives the home screen: loadData reads all WordModel records sorted by date from the local
 * database, then shows either the list or a placeholder image, and sets up an image banner whose
 * second slide requires a login. List rows toggle a saved flag and write it back, open
 * PictureLiteracyActivity on tap when the user is logged in and has the needed allowance, and ask
 * for delete confirmation on long press. The member popup and the edit popup share one popupWindow
 * field, so only one of them can be open at a time. openPictureSelector lets the user pick up to
 * five gallery images, cropped and compressed, and passes their file paths to the same
 * PictureLiteracyActivity.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppDbProvider;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.app.util.WordModelQuery;
import com.galbefen.graphic.di.contract.HomeContractModel;
import com.galbefen.graphic.di.contract.HomeView;
import com.galbefen.graphic.db.DaoSession;
import com.galbefen.graphic.model.WordModel;
import com.galbefen.graphic.mvp.model.entity.DataBean;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;
import com.galbefen.graphic.mvp.ui.activity.PictureLiteracyActivity;
import com.galbefen.graphic.mvp.ui.adapter.CollectionAdapter;
import com.galbefen.graphic.mvp.ui.adapter.ImageBannerAdapter;
import com.galbefen.graphic.mvp.ui.weight.CustomPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.velvovan.libhairsalon.base.HairManager;
import com.velvovan.libhairsalon.util.GlideImageEngine;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePresenter extends BasePresenter<HomeContractModel, HomeView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    /**
     * Created only by setupList, so it stays null when loadData finds no records; the delete
     * handler reads it to refresh the rows.
     */
    public CollectionAdapter adapter;
    /**
     * Set in loadData and used by the row toggle and delete handlers, so those handlers rely on
     * loadData having run first.
     */
    private DaoSession daoSession;
    /**
     * The adapter is built on this same list; setWords refills it in place, so this field follows
     * the adapter's rows.
     */
    private List<WordModel> wordList = new ArrayList<>();
    /**
     * Holds whichever popup was shown last. Both show methods return early while it is showing.
     * The click handlers dismiss through this field, which create() has already set by the time a
     * click can arrive.
     */
    private CustomPopup popupWindow;

    public HomePresenter(HomeContractModel model, HomeView view) {
        super(model, view);
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Slides come from DataBean.getTestData, and the click switch below maps slide positions 0
        // and 1 to actions, so reordering that data changes what each slide does.
        final ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(DataBean.getTestData());
        // The banner is tied to the host activity's lifecycle. Slides advance every 4500 ms with a
        // 1200 ms scroll animation and a circle indicator.
        mRootView.getBanner().addBannerLifecycleObserver(mRootView.getHostActivity())//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setLoopTime(4500)
                .setScrollTime(1200)
                .setBannerRound(10)
                .setIndicator(new CircleIndicator(mRootView.getHostActivity()))
        ;

        mRootView.getBanner().setOnBannerListener((data, position) -> {
            switch (position) {
                case 0:
                    DeviceUtils.openFirstBanner(mRootView.getHostActivity());
                    break;
                case 1:
                    // Slide 1 is gated on login: a logged-out user is sent to LoginActivity and
                    // HairManager is not opened. Positions other than 0 and 1 do nothing.
                    if (!UserSession.isLoggedIn()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    HairManager.getInstance().openCommonPhoto(mRootView.getHostActivity());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 打开相册
     */
    public void openPictureSelector() {
        // Allows multiple selection of up to five images, with the camera disabled and free-style
        // cropping and compression on; the result callback turns the chosen media into a path
        // array.
        PictureSelector.create(mRootView.getHostActivity())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideImageEngine.getInstance())
                .isCamera(false)
                .isEnableCrop(true)
                .isAndroidQTransform(true)
                .maxSelectNum(5)
                .isCompress(true)
                .showCropGrid(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .freeStyleCropEnabled(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String[] images = new String[result.size()];
                        for (int i = 0; i < result.size(); i++) {
                            // SDK_INT above P means Android 10 or later, where the path from the
                            // Android Q transform is used; older versions use the crop output
                            // path. For example, three images picked on Android 9 give a
                            // three-element array of crop paths.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                images[i] = result.get(i).getAndroidQToPath();
                            } else {
                                images[i] = result.get(i).getCutPath();
                            }

                        }
                        Intent intent = new Intent(mRootView.getHostActivity(), PictureLiteracyActivity.class);
                        // The paths travel under addressPicture with ocrname 0, while list taps
                        // send ocrname 5 plus a record id instead.
                        intent.putExtra("addressPicture", images);
                        intent.putExtra("ocrname", 0);
                        ArmsUtils.startActivity(intent);
                    }

                    // Cancelling the picker leaves the screen unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shows a centered member popup over a background dimmed to alpha 0.25. Its confirm button
     * opens MemberActivity, and both buttons close it.
     */
    public void showMemberPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        CustomPopup.CustomPopupBuilder builder = new CustomPopup.CustomPopupBuilder(mRootView.getHostActivity());
        builder.setContentLayout(R.layout.popup_member)
                .setBackgroundAlpha(0.25f)
                .setOutsideTouchable(true)
                .setOnViewCreatedListener((view, layoutResId) -> {
                    TextView title = view.findViewById(R.id.title);
                    TextView determine = view.findViewById(R.id.determine);
                    TextView cancelTv = view.findViewById(R.id.cancelTv);
                    determine.setOnClickListener(v -> {
                        // 跳开通会员页面
                        ArmsUtils.startActivity(MemberActivity.class);
                        popupWindow.dismiss();
                    });
                    cancelTv.setOnClickListener(v -> {
                        popupWindow.dismiss();
                    });
                })
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopInAnimal);
        popupWindow = builder.create();
        popupWindow.showAtLocation(mRootView.getHostActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        application = null;
    }

    /**
     * Must run before setupList or any row handler, because it assigns daoSession and replaces
     * wordList with a fresh query result. The loop only logs each record's saved flag.
     */
    public void loadData() {
        daoSession = AppDbProvider.getDaoSession();
        wordList = WordModelQuery.findAllSortedByDate();
        for (int i = 0; i < wordList.size(); i++) {
            LogUtils.debugInfo(TAG, "init: " + wordList.get(i).isSaved());
        }

        // Zero records hides the list and shows the placeholder without creating an adapter. The
        // banner is set up in both cases.
        if (wordList.size() < 1) {
            mRootView.getRecyclerView().setVisibility(View.GONE);
            mRootView.getPlaceholderImg().setVisibility(View.VISIBLE);
        } else {
            setupList();
        }

        initBanner();
    }

    /**
     * Builds a new layout manager and a new adapter over wordList on each call, replacing any
     * earlier adapter along with its listeners.
     */
    public void setupList() {
        mRootView.getRecyclerView().setVisibility(View.VISIBLE);
        mRootView.getPlaceholderImg().setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRootView.getHostActivity());
        mRootView.getRecyclerView().setLayoutManager(linearLayoutManager); // 重置布局
        adapter = new CollectionAdapter(mRootView.getHostActivity(), wordList);
        mRootView.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectionAdapter.CollectionItemListener() {
            @Override
            public void onSelect(int position) {
                // Flips the record's saved flag, persists it, then redraws only that row. The
                // non-null payload 1 asks RecyclerView for a partial rebind rather than a full
                // one.
                wordList.get(position).setSaved(!wordList.get(position).isSaved());
                daoSession.update(wordList.get(position));
                adapter.notifyItemChanged(position, 1);
            }

            @Override
            public void onItemClick(View view, int position) {
                // There are three outcomes. A logged-out user gets LoginActivity. A logged-in user
                // whose integer stored under AppPrefs.sharedKey is not 1 and whose free count is
                // not above zero gets the member popup. Otherwise the record's id is sent to
                // PictureLiteracyActivity. For example, a logged-in user with free count 0 and
                // stored value 0 gets the popup.
                if (UserSession.isLoggedIn()) {
                    if (!(DataHelper.getIntergerSF(mRootView.getHostActivity(), AppPrefs.sharedKey) == 1
                            || AppPrefs.getFreeCount() > 0)) {// 免费次数
                        showMemberPopup();
                    } else {
                        Intent intent = new Intent(mRootView.getHostActivity(), PictureLiteracyActivity.class);
                        intent.putExtra("Identifyed", wordList.get(position).getId());
                        intent.putExtra("ocrname", 5);
                        ArmsUtils.startActivity(intent);
                    }
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });

        adapter.setOnItemLongClickListener(new CollectionAdapter.CollectionClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                showEditPopup(position);
            }
        });
    }

    // 编辑确认popup
    private void showEditPopup(int position) {

        // Returns early while any popup is showing, so a long press during the member popup is
        // ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        CustomPopup.CustomPopupBuilder builder = new CustomPopup.CustomPopupBuilder(mRootView.getHostActivity());
        builder.setContentLayout(R.layout.popup_edit)
                .setBackgroundAlpha(0.25f)
                .setOutsideTouchable(true)
                .setOnViewCreatedListener((view, layoutResId) -> {
                    TextView title = view.findViewById(R.id.title);
                    TextView determine = view.findViewById(R.id.determine);
                    TextView cancelTv = view.findViewById(R.id.cancelTv);
                    // The title is the sure_del_record format string filled in with the record's
                    // title.
                    title.setText(String.format(application.getString(R.string.sure_del_record), wordList.get(position).getTitle()));
                    determine.setOnClickListener(v -> {// 直接删除
                        // Deletes the record at the long-pressed position, then re-queries the
                        // database and hands the result to the adapter. This makes the rows match
                        // storage instead of patching them by index.
                        daoSession.delete(wordList.get(position));
                        // 更新数据
                        adapter.setWords(WordModelQuery.findAllSortedByDate());
                        popupWindow.dismiss();
                        // 如果数据库为空则显示空提示
                        if (adapter.getItemCount() < 1) {
                            mRootView.getRecyclerView().setVisibility(View.GONE);
                            mRootView.getPlaceholderImg().setVisibility(View.VISIBLE);
                        }
                    });
                    cancelTv.setOnClickListener(v -> {
                        popupWindow.dismiss();

                    });
                })
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopInAnimal);
        popupWindow = builder.create();
        popupWindow.showAtLocation(mRootView.getHostActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
