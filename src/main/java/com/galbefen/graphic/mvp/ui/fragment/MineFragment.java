/*
 * Builds the "mine" tab. It binds the toolbar, a status-bar spacer, the user avatar and name, a
 * free-usage text and several clickable rows. The injection step gives MinePresenter this fragment
 * as its MineView, and the presenter works on the views returned by the getters. User info is
 * refreshed on two paths: once from initData, and again each time an AppEvent is delivered on the
 * main thread. onResume writes the remaining free count only for a logged-in user. All row clicks
 * go through one handler that switches on the view id.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feedback.FeedbackManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.AppEvent;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.UserSession;
import com.galbefen.graphic.core.contract.MineView;
import com.galbefen.graphic.di.MineComponentImpl;
import com.galbefen.graphic.mvp.presenter.MinePresenter;
import com.galbefen.graphic.mvp.ui.activity.AboutUsActivity;
import com.galbefen.graphic.mvp.ui.activity.ContactServiceActivity;
import com.galbefen.graphic.mvp.ui.activity.LoginActivity;
import com.galbefen.graphic.mvp.ui.activity.MemberActivity;
import com.galbefen.graphic.mvp.ui.activity.SettingManyActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {


    /**
     * Hidden in initData, so the toolbar on this tab shows no back arrow.
     */
    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    /**
     * Spacer whose height initData sets to the status bar height, so the content below it starts
     * under the status bar.
     */
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.userloginIv)
    RoundedImageView userIv;
    @BindView(R.id.userName)
    TextView userName;

    /**
     * Bound to R.id.vipTime and filled only through showFreeUsage.
     */
    @BindView(R.id.vipTime)
    TextView freeUsage;

    @BindView(R.id.loginRl)
    RelativeLayout loginRl;

    @BindView(R.id.contactServiceRL)
    RelativeLayout contactServiceRL;

    /**
     * 获取用户头像ImageView。
     *
     * @return 用户头像的ImageView实例。
     */
    @Override
    public RoundedImageView getUserAvatarView() {
        // Returns the bound avatar, which is null before binding and again after unbind clears the
        // field.
        return userIv;
    }

    /**
     * 设置用户界面的Fragment组件。
     *
     * @param appComponent 应用的组件，用于依赖注入等。
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection must run before mPresenter is used. Passing this as the view gives the
        // presenter this fragment as its view.
        MineComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * 获取宿主Activity。
     *
     * @return 宿主Activity的引用。
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }


    /**
     * 处理应用事件消息。
     *
     * @param event 接收到的应用事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppEvent event) {
        LogUtils.debugInfo(TAG, "onMessageEvent: 走了");
        // The presenter is set by injection; the guard skips the refresh if an event arrives while
        // it is still null.
        if (mPresenter != null) {
            mPresenter.refreshUserInfo();
        }
    }


    /**
     * 获取用户昵称的TextView。
     *
     * @return 用户昵称的TextView实例。
     */
    @Override
    public TextView getUserNameView() {
        return userName;
    }


    /**
     * 当 Fragment 可见并与用户交互时调用。
     * <p>
     * 如果用户已登录且满足条件，显示剩余免费使用次数。
     */
    @Override
    public void onResume() {
        super.onResume();
//        是否登陆了
        if (UserSession.isLoggedIn()) {
            Log.e(TAG, "onResume: " + AppPrefs.getFreeCount());
            // The free count is shown only when the integer stored under AppPrefs.sharedKey is 0;
            // any other stored value leaves the text as it was.
            if (DataHelper.getIntergerSF(getActivity(), AppPrefs.sharedKey) == 0) {
                // Negative counts are skipped and zero is shown. For example, a count of 3 is
                // formatted into R.string.free_count as "3".
                if (AppPrefs.getFreeCount() >= 0) {
                    Log.e(TAG, "onResume: " + AppPrefs.getFreeCount());
                    showFreeUsage(String.format(getString(R.string.free_count), String.valueOf(AppPrefs.getFreeCount())));
                }
            }
        }
    }

    /**
     * 显示免费使用次数文本。
     *
     * @param time 要显示的文本。
     */
    @Override
    public void showFreeUsage(String time) {
        // Expects the binding to be in place, because freeUsage is null after unbind.
        freeUsage.setText(time);
    }

    /**
     * Left empty: this screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }


    /**
     * 创建Fragment的视图。
     *
     * @param inflater           视图的LayoutInflater。
     * @param container          视图的容器ViewGroup。
     * @param savedInstanceState Fragment保存的实例状态，可能为null。
     * @return 创建的Fragment视图的View实例。
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * 初始化Fragment视图。
     *
     * @param savedInstanceState 保存的实例状态，可能为null。
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setText(R.string.mine);
        tbBack.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = placeholderLl.getLayoutParams();
        // Runs after the views are bound, so placeholderLl is already non-null here.
        params.height = ScreenUtils.getStatusBarHeight(getContext());
        placeholderLl.setLayoutParams(params);
        if (mPresenter != null) {
            mPresenter.refreshUserInfo();
        }
        // Forces the contact-service row visible whatever visibility the layout gives it.
        contactServiceRL.setVisibility(View.VISIBLE);
    }


    /**
     * 处理各种点击事件。
     *
     * @param view 被点击的视图对象。
     */
    @OnClick({R.id.loginRl, R.id.contactServiceRL, R.id.feedBackRL, R.id.aboutUsRl, R.id.settingRl, R.id.openVip})
    public void onViewClicked(View view) {
        // Ids that are not matched fall through and do nothing.
        switch (view.getId()) {
            case R.id.openVip:
                // Opens the member screen whether or not the user is logged in.
                ArmsUtils.startActivity(MemberActivity.class);
                break;
            case R.id.loginRl:
                // A logged-in user tapping the login row gets no action.
                if (!UserSession.isLoggedIn()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.contactServiceRL:
                ArmsUtils.startActivity(ContactServiceActivity.class);
                break;
            case R.id.feedBackRL:
                if (!UserSession.isLoggedIn()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    // Returning here keeps feedback from opening without a user; the login screen
                    // opens instead.
                    return;
                }
                // Relies on UserSession.getCurrentUser() being non-null once isLoggedIn() is true;
                // the user name, user id and app name identify the user to the feedback list.
                FeedbackManager.getInstance().startSuggestList(
                        requireActivity(),
                        UserSession.getCurrentUser().getUserName(),
                        UserSession.getCurrentUser().getUserId(), DeviceUtils.getAppName());
                break;
            case R.id.aboutUsRl:
                ArmsUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.settingRl:
                ArmsUtils.startActivity(SettingManyActivity.class);
                break;
        }

    }
}
