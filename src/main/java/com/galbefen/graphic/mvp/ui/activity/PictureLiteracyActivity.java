/*
 * Runs the picture-adjust screen by handing nearly all of its work to the injected
 * PictureLiteracyPresenter, which reads and writes the presenter fields currentPath, dataList and
 * isSingleMode. The presenter reaches the widgets back through this activity's getters for the
 * banner, save row, rename row, no-picture layout and title. Tapping the scribble row starts
 * ScribblePageActivity with request code 1. The returned path replaces the banner contents in
 * onActivityResult. The identify, save and rename taps go straight to presenter methods.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.prefs.AppPrefs;
import com.galbefen.graphic.app.util.FileUtils;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.contract.view.PictureLiteracyView;
import com.galbefen.graphic.di.PictureLiteracyComponentImpl;
import com.galbefen.graphic.mvp.model.entity.DataBean;
import com.galbefen.graphic.mvp.presenter.PictureLiteracyPresenter;
import com.youth.banner.Banner;

public class PictureLiteracyActivity extends BaseActivity<PictureLiteracyPresenter> implements PictureLiteracyView {

    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.ll_Scribble)
    LinearLayout llScribble;
    @BindView(R.id.ll_Identify)
    LinearLayout llIdentify;


    /**
     * Returns the row bound from ll_rename. The field holds null before binding and again after
     * the binding's unbind.
     */
    @Override
    public LinearLayout getRenameLayout() {
        return llRename;
    }

    @Override
    public RelativeLayout getNoPicLayout() {
        return noPic;
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_rename)
    LinearLayout llRename;
    @BindView(R.id.noPic)
    RelativeLayout noPic;


    /**
     * Builds the component from the app component and this view, then injects this activity;
     * mPresenter gets its value from this injection, and every mPresenter call below relies on it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PictureLiteracyComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Gives the presenter this activity to use wherever it needs an Activity or Context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // The dialog is shown and dismissed through static calls, so showLoading and hideLoading
        // must be paired.
        LoadingDialog.showWithMessage(this,getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public Banner getBanner() {
        return banner;
    }

    @Override
    public LinearLayout getSaveLayout() {
        return llSave;
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Only a successful result for request 1, the scribble editor, is handled. A cancelled edit or
     * any other request code leaves currentPath and the banner as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String scribbled = data.getStringExtra("scribbled");
                // The edited file's path becomes currentPath, so a later scribble tap opens the
                // edited image rather than the one shown before.
                mPresenter.currentPath = scribbled;

                // After editing, the screen switches to single mode and the list holds only the
                // edited picture, so setupBanner shows just that one.
                mPresenter.isSingleMode = true;
                mPresenter.dataList.clear();
                mPresenter.dataList.add(new DataBean(scribbled));
                mPresenter.setupBanner();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Start-up is left to the presenter, which fills the screen through the getters here.
        mPresenter.init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_picture_literacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The placeholder is resized to the full screen height on every resume. For example, a
        // screen height of 2340 makes the placeholder 2340 tall. The title is reset here as well.
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
        tbTitle.setText(R.string.adjustPicture);
    }


    /**
     * A single handler serves all four rows, with the row's view id choosing the action.
     */
    @OnClick({R.id.ll_Scribble, R.id.ll_Identify, R.id.ll_save, R.id.ll_rename})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Scribble:
                // A missing file stops the tap with a tip toast before any free use is spent.
                if (!FileUtils.fileExists(mPresenter.currentPath)) {
                    ToastUtils.showResId(R.string.pic_error_tip);
                    return;
                }
                // Open the editor for members, or while free uses remain
                if (DataHelper.getIntergerSF(getActivity(), AppPrefs.sharedKey) == 1 || AppPrefs.getFreeCount() > 0) {
                    // A non-member's open uses one free use; the count is lowered before the
                    // editor starts, so a cancelled edit still costs one.
                    if (DataHelper.getIntergerSF(getActivity(), AppPrefs.sharedKey) != 1) {
                        // The check above means a non-member reaches this line only with a count
                        // of at least 1, so the count never drops below 0. For example, 1 becomes
                        // 0, and the next non-member tap does nothing at all.
                        AppPrefs.setFreeCount(AppPrefs.getFreeCount() - 1);
                    }
                    // Request code 1 must match the check in onActivityResult, or the edited path
                    // is never taken back.
                    Intent intent = new Intent(PictureLiteracyActivity.this,ScribblePageActivity.class);
                    intent.putExtra("scribble_pic",mPresenter.currentPath);
                    startActivityForResult(intent,1);

                    LogUtils.debugInfo(TAG, "onViewClicked: " +mPresenter.currentPath);
                }
                break;
            case R.id.ll_Identify:
                // Identify has no null check on mPresenter, unlike save and rename.
                mPresenter.identify();
                break;
            case R.id.ll_save:
                if (mPresenter != null) {
                    mPresenter.saveResult();
                }
                break;

            case R.id.ll_rename:
                if (mPresenter != null) {
                    mPresenter.showRenamePopup();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Lets the presenter change the toolbar title; onResume sets it back to adjustPicture on each
     * resume.
     */
    @Override
    public TextView getTitleView() {
        return tbTitle;
    }
}
