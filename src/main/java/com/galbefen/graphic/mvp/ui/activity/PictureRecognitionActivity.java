/*
 * Shows recognised text in an EditText that starts disabled. Three rows act on it: copy the text,
 * unlock the box for editing, and share it. The injected PictureRecognitionPresenter does the
 * setup in init and reaches the box through getEditText. The activity itself handles only the
 * three taps and the screen sizing.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ClipboardUtils;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.ShareUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.contract.view.PictureRecognitionView;
import com.galbefen.graphic.di.DaggerPictureRecognitionComponent;
import com.galbefen.graphic.mvp.presenter.PictureRecognitionPresenter;

public class PictureRecognitionActivity extends BaseActivity<PictureRecognitionPresenter>
        implements PictureRecognitionView {

    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.shareLl)
    LinearLayout shareLl;
    @BindView(R.id.copyLl)
    LinearLayout copyLl;
    @BindView(R.id.text_content)
    EditText editText;
    @BindView(R.id.editorLl)
    LinearLayout editorLl;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity with the component built from the app component and this view;
        // mPresenter is set by this injection.
        DaggerPictureRecognitionComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadingDialog.showWithMessage(this, getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init runs before the box is disabled. Whatever the presenter puts in the box can be read
        // but not typed into until the editor row is tapped.
        mPresenter.init();
        editText.setEnabled(false);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_picture_recognition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the title is set and the placeholder is stretched to the full screen
        // height, for example 2340 for a screen 2340 tall.
        tbTitle.setText(R.string.result);
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
    }

    /**
     * A single handler serves the copy, editor and share rows, with the view id choosing the
     * action.
     */
    @OnClick({R.id.copyLl, R.id.editorLl, R.id.shareLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copyLl:
                // Copies the text exactly as it stands, including the user's edits and any
                // surrounding spaces.
                ClipboardUtils.copyToClipboard(this, editText.getText().toString());
                break;
            case R.id.editorLl:
                // Editing stays unlocked from now on; the only place this class disables the box
                // is initData.
                editText.setEnabled(true);
                break;
            case R.id.shareLl:
                // Sharing uses the trimmed text and returns as soon as it shares. For example, "
                // " trims to an empty string, so the please-enter-text toast is shown instead.
                String content = editText.getText().toString().trim();
                if (content.length() != 0) {
                    ShareUtils.share(this, content);
                    return;
                }
                ToastUtils.show(getString(R.string.please_enter_text));
                break;
            default:
                break;
        }
    }

    /**
     * Lets the presenter read and set the text in the box.
     */
    @Override
    public EditText getEditText() {
        return editText;
    }
}
