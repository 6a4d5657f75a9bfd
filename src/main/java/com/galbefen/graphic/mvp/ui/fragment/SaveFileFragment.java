/*
 * Builds the "saved" tab: a toolbar, a status-bar spacer, a search box, a list and a placeholder
 * layout. Injection hands SaveFilePresenter this fragment as its SaveFileView, and the presenter
 * uses the getters to reach those views. Each onResume calls mPresenter.init(). setData re-runs
 * onResume for a Message whose what is 1, so the presenter can be made to reinitialise from
 * outside the lifecycle. initData only sets the title, hides the back arrow and sizes the spacer.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.core.contract.SaveFileView;
import com.galbefen.graphic.di.DaggerSaveFileComponent;
import com.galbefen.graphic.mvp.presenter.SaveFilePresenter;

public class SaveFileFragment extends BaseFragment<SaveFilePresenter> implements SaveFileView {

    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    /**
     * Bound to R.id.PlaceholderImg as a LinearLayout and returned by getPlaceholderImageView.
     */
    @BindView(R.id.PlaceholderImg)
    LinearLayout placeholderImg;
    @BindView(R.id.collectionRv)
    RecyclerView collectionRv;
    @BindView(R.id.searchTitle)
    EditText searchTitle;

    /**
     * 获取搜索标题输入框的EditText视图对象。
     *
     * @return 搜索标题输入框的EditText视图对象。
     */
    @Override
    public EditText getSearchTitleView() {
        // Like the other getters, returns null before binding and after unbind.
        return searchTitle;
    }

    /**
     * 设置SaveFileFragment组件，此方法由Dagger注入调用。
     *
     * @param appComponent 应用程序全局组件，用于依赖注入。
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSaveFileComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * 获取占位图视图。
     *
     * @return 占位图视图。
     */
    @Override
    public LinearLayout getPlaceholderImageView() {
        return placeholderImg;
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
     * 收到 what 为 1 的 Message 时重新执行 onResume()。
     */
    public void setData(Object message) {
        // Objects that are not a Message are ignored.
        if (message instanceof Message) {
            switch (((Message) message).what) {
                case 1:
                    // This calls super.onResume() as well as mPresenter.init(). For example, a
                    // Message with what 1 reloads the tab, while what 2 does nothing.
                    this.onResume();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 在Fragment恢复时调用，触发presenter的init()方法。
     */
    @Override
    public void onResume() {
        super.onResume();
        // Guards against resuming before injection has set the presenter.
        if (mPresenter != null) {
            mPresenter.init();
        }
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


    @Override
    public RecyclerView getCollectionRecyclerView() {
        // Returns the list view the presenter fills; it is null outside the bound period.
        return collectionRv;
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
        // attachToRoot is false because the fragment machinery attaches the returned view.
        return inflater.inflate(R.layout.fragment_save_file, container, false);
    }


    /**
     * 初始化Fragment视图。
     *
     * @param savedInstanceState 保存的实例状态，可能为null。
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setText(R.string.saved);
        tbBack.setVisibility(View.GONE);


        // Makes the spacer as tall as the status bar so the toolbar sits below it.
        ViewGroup.LayoutParams params = placeholderLl.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(getContext());
        placeholderLl.setLayoutParams(params);
    }

}
