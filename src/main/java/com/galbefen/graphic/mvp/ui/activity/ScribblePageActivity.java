/*
 * Runs the drawing screen for one picture, built around a PhotoEditorView with undo, redo, eraser,
 * brush and finish controls. Each tap goes to the injected ScribblePagePresenter or to its
 * photoEditor field. The presenter gets the editor view from getPhotoEditorView and a fragment
 * manager from provideFragmentManager. Saving is done by the presenter's savePicture.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.contract.view.ScribblePageView;
import com.galbefen.graphic.di.DaggerScribblePageComponent;
import com.galbefen.graphic.mvp.presenter.ScribblePagePresenter;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ScribblePageActivity extends BaseActivity<ScribblePagePresenter> implements ScribblePageView {


    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.photoEditorView)
    PhotoEditorView photoEditorView;
    @BindView(R.id.img_go_back)
    ImageView imgGoBack;
    @BindView(R.id.tv_go_back)
    TextView tvGoBack;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.img_next_step)
    ImageView imgNextStep;
    @BindView(R.id.ll_next_step)
    LinearLayout llNextStep;
    @BindView(R.id.img_rubber)
    ImageView imgRubber;
    @BindView(R.id.tv_rubber)
    TextView tvRubber;
    @BindView(R.id.ll_rubber)
    LinearLayout llRubber;
    @BindView(R.id.ll_Brush)
    LinearLayout llBrush;
    @BindView(R.id.brush)
    LinearLayout brush;
    @BindView(R.id.brushIv)
    ImageView brushIv;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_brush)
    TextView tvBrush;

    /**
     * Hands the presenter this activity's support fragment manager, so any fragment it shows is
     * attached to this screen.
     */
    @Override
    public FragmentManager provideFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity with the component built from the app component and this view;
        // mPresenter comes from this injection.
        DaggerScribblePageComponent.builder()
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

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Left empty: this activity does no start-up work of its own beyond what the presenter does.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_scribble_page;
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
        tbTitle.setText(R.string.scribble);
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
    }

    /**
     * finishTv is bound only as a click target; there is no field for it.
     */
    @OnClick({R.id.ll_go_back, R.id.ll_next_step, R.id.ll_rubber, R.id.ll_Brush, R.id.finishTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                if (mPresenter != null) {
                    // Undo and redo step back and forward through the editor's edit history, so
                    // redo has something to do only after an undo.
                    mPresenter.photoEditor.undo();
                }
                break;
            case R.id.ll_next_step:
                if (mPresenter != null) {
                    mPresenter.photoEditor.redo();
                }
                break;
            case R.id.ll_rubber:
                if (mPresenter != null) {
                    // Switches the brush to erasing for the strokes that follow. The brush row
                    // opens the properties dialog instead.
                    mPresenter.photoEditor.brushEraser();
                }
                break;
            case R.id.ll_Brush:
                if (mPresenter != null) {
                    mPresenter.showPropertiesDialog();
                }
                break;
            case R.id.finishTv:
                if (mPresenter != null) {
                    // PictureLiteracyActivity acts only on RESULT_OK with a "scribbled" path for
                    // request 1, so the result this screen returns must carry both.
                    mPresenter.savePicture();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Gives the presenter the editor view it draws on.
     */
    @Override
    public PhotoEditorView getPhotoEditorView() {
        return photoEditorView;
    }
}
