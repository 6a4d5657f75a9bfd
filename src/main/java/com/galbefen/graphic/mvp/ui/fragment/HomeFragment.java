/*
 * Drives the home screen. setupFragmentComponent injects the presenter, initView inflates
 * fragment_home, and initData sets the toolbar title, hides the back arrow and sizes a spacer to
 * the status bar. Each feature tile goes through handleViewClick, which checks login and then
 * membership or free uses. Only then does it request the needed permissions before opening a
 * camera screen or the presenter's picture selector. onResume asks the presenter to reload every
 * time the fragment becomes visible again. The presenter reaches the list, banner and placeholder
 * through the HomeView getters.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.PermissionUtils;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.app.util.WordModelQuery;
import com.galbefen.graphic.di.DaggerHomeComponent;
import com.galbefen.graphic.di.HomeComponent;
import com.galbefen.graphic.di.contract.HomeView;
import com.galbefen.graphic.mvp.presenter.HomePresenter;
import com.galbefen.graphic.mvp.ui.activity.CameraActivity;
import com.galbefen.graphic.mvp.ui.activity.HandWriteCameraActivity;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;
import com.youth.banner.Banner;

/**
 * Home screen: a toolbar, a status-bar spacer, entry points for recognition features and a member
 * entry; the list and banner are handled through the presenter in mPresenter.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.pictureRecognition)
    RelativeLayout pictureRecognition;
    @BindView(R.id.recycleLL)
    LinearLayout recycleLL;
    @BindView(R.id.PlaceholderImg)
    LinearLayout placeholderImg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.banner)
    Banner banner;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects the presenter; this must happen before anything uses
        // mPresenter.
        HomeComponent.Builder builder = DaggerHomeComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setText(R.string.homeTitle);
        tbBack.setVisibility(View.GONE);

        // The spacer height is set to the status bar height reported by ScreenUtils, which moves
        // the toolbar down by exactly that amount.
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getContext());
        placeholderLl.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing: this screen shows no loading state of its own.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Does nothing: the fragment is not closed from the presenter side.
     */
    @Override
    public void killMyself() {
    }

    /**
     * Only a Message whose what is 2 refreshes the list, replacing the adapter's words with every
     * entry sorted by date. Any other object is ignored, and so is a call made before the
     * presenter or its adapter exists.
     */
    public void setData(Object data) {
        if (data instanceof Message && ((Message) data).what == 2) {
            if (this.mPresenter != null && this.mPresenter.adapter != null) {
                this.mPresenter.adapter.setWords(WordModelQuery.findAllSortedByDate());
            }
        }
    }

    /**
     * One handler serves all four feature tiles, while the membership entry has its own overload
     * without arguments.
     */
    @OnClick({R.id.openCamera, R.id.Identification, R.id.documentRecognition, R.id.pictureRecognition})
    public void onViewClicked(View view) {
        handleViewClick(view);
    }

    /**
     * Opens the member screen directly, skipping the login and free-use checks that the feature
     * tiles go through.
     */
    @OnClick(R.id.openVip)
    public void onViewClicked() {
        com.jess.arms.utils.ArmsUtils.startActivity(MemberActivity.class);
    }

    /**
     * The checks run in order: login first, then membership or free uses, then the tile-specific
     * permission request. Failing either of the first two redirects the user and starts no
     * feature.
     */
    private void handleViewClick(View view) {
        //未登录去登录
        if (!UserSession.isLoggedIn()) {
            com.jess.arms.utils.ArmsUtils.startActivity(LoginActivity.class);
            return;
        }

        //未开通会员且次数用完时去开通会员
        if (com.jess.arms.utils.DataHelper.getIntergerSF(getActivity(), AppPrefs.sharedKey) == 0
                && AppPrefs.getFreeCount() <= 0) {
            com.jess.arms.utils.ArmsUtils.startActivity(MemberActivity.class);
            return;
        }

        // Reached only by logged-in users who either have the membership flag set or still have
        // free uses left.
        switch (view.getId()) {
            case R.id.openCamera:
                // Passes the camera permission set, a rationale text and the action that opens the
                // plain camera screen.
                PermissionUtils.checkAndRequest(
                        requireActivity(),
                        PermissionUtils.CAMERA_PERMISSIONS,
                        "是否同意获取相机权限，需要相机权限进行拍摄",
                        () -> com.jess.arms.utils.ArmsUtils.startActivity(CameraActivity.class)
                );
                break;
            case R.id.Identification:
                PermissionUtils.checkAndRequest(
                        requireActivity(),
                        PermissionUtils.CAMERA_PERMISSIONS,
                        "是否同意获取相机权限，需要相机权限进行拍摄",
                        () -> {
                            // Opens the same CameraActivity as openCamera, told apart only by the
                            // Identi extra set to 2.
                            final Intent intent = new Intent(getHostActivity(), CameraActivity.class);
                            intent.putExtra("Identi", 2);
                            com.jess.arms.utils.ArmsUtils.startActivity(intent);
                        }
                );
                break;
            case R.id.documentRecognition:
                //文档识别 手写识别管线
                PermissionUtils.checkAndRequest(requireActivity(),
                        PermissionUtils.CAMERA_STORAGE_PERMISSIONS,
                        "是否同意获取文件权限，需要文件权限才能获取到用户音频文件\n" + "是否同意获取相机权限，需要相机权限进行拍照",
                        () -> com.jess.arms.utils.ArmsUtils.startActivity(HandWriteCameraActivity.class));
                break;
            case R.id.pictureRecognition:
                //图片识别管线
                PermissionUtils.checkAndRequest(requireActivity(),
                        PermissionUtils.STORAGE_PERMISSIONS,
                        "是否同意获取存储权限，需要存储权限才能获取到图片文件，用于接下来的处理。",
                        () -> mPresenter.openPictureSelector());
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public LinearLayout getPlaceholderImg() {
        return placeholderImg;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recycle;
    }

    /**
     * Returns null while the fragment is not attached to an activity, as getActivity does.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public Banner getBanner() {
        return banner;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so coming back from a camera, login or
        // member screen refreshes the data.
        mPresenter.loadData();
    }
}
