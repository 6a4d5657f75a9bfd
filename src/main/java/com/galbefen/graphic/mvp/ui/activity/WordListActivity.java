/*
 * Screen that takes image paths from the intent that started it and passes them to the presenter
 * to run recognition. The presenter works back through the view interface: it gets the
 * RecyclerView, shows and hides the loading dialog, and can close the screen. mPresenter is
 * injected in setupActivityComponent, and initData depends on that. onCreate binds the view fields
 * after super.onCreate. onResume sets the toolbar title and the status-bar spacer. The toolbar
 * back arrow closes this screen and opens MainActivity.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.LoadingDialog;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.contract.view.WordListView;
import com.galbefen.graphic.di.WordListComponent;
import com.galbefen.graphic.di.WordListComponentImpl;
import com.galbefen.graphic.mvp.presenter.WordListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordListActivity extends BaseActivity<WordListPresenter> implements WordListView {


    @BindView(R.id.wordListRv)
    RecyclerView wordListRv;
    @BindView(R.id.toolbar_back)
    ImageView tbBack;
    @BindView(R.id.toolbar_title)
    TextView tbTitle;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injector with the app component and this view, then injects
        // mPresenter. Both must be set before build().
        WordListComponent.Builder builder = WordListComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        // Shows a dialog with the loading text, which hideLoading closes through the same
        // LoadingDialog helper.
        LoadingDialog.showWithMessage(this, getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The presenter gets the list widget here, so it decides the list's adapter and contents.
        return wordListRv;
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishPage();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_word_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        // The intent must carry the "addressPicture" string-array extra. If it is missing, imgPath
        // is null and Collections.addAll throws. An empty array passes an empty list to the
        // presenter.
        String[] imgPath = intent.getStringArrayExtra("addressPicture");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, imgPath);
        // Recognition starts once per initData call, with the paths in the same order as in the
        // extra.
        mPresenter.startRecognition(list);
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, so initData reads the intent of this same screen.
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the inflated layout; onResume and the presenter's
        // getRecyclerView call need them to be non-null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        tbTitle.setText(getString(R.string.more_identify));
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        // Sizes the spacer to the status bar height so the toolbar sits below the status bar. For
        // example, a 72-pixel status bar gives a 72-pixel spacer.
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
        super.onResume();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finishPage();
        // The back arrow does more than system back: besides closing this screen it starts
        // MainActivity.
        ArmsUtils.startActivity(MainActivity.class);
    }
}
