/*
 * Hosts the camera screen and serves as a view holder for CameraPresenter. initData looks up the
 * camera preview, the two lists, the certificate and picture panels and the mode controls, and
 * stores them in fields that the presenter reads back through the getters. The camera is bound to
 * this activity's lifecycle with audio off. Shutter and done clicks go to the presenter, and the
 * back button finishes the activity. Fields are assigned only in initData, so every getter returns
 * null before it has run.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.di.CameraComponentImpl;
import com.galbefen.graphic.inject.module.CameraContractView;
import com.galbefen.graphic.mvp.presenter.CameraPresenter;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;

/**
 * 拍照识别: 单页, 多页 (最多 5 张) 和证件三种模式, 拍好的图片交给 PictureLiteracyActivity
 */
public class CameraActivity extends BaseActivity<CameraPresenter> implements CameraContractView {
    /**
     * View references filled once in initData; each is returned unchanged by one getter below.
     */
    private CameraView cameraView;
    private RecyclerView picturesRv;
    private RecyclerView certificateRv;
    private View firstCertificateView;
    private View otherCertificateView;
    private View picturesLayout;
    private RadioButton certificateTv;
    private RadioGroup modeRg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CameraComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_camera;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        cameraView = findViewById(R.id.cameraView);
        picturesRv = findViewById(R.id.picturesRv);
        certificateRv = findViewById(R.id.certificateRv);
        firstCertificateView = findViewById(R.id.firstCertificateView);
        otherCertificateView = findViewById(R.id.otherCertificateView);
        picturesLayout = findViewById(R.id.picturesLayout);
        certificateTv = findViewById(R.id.certificateTv);
        modeRg = findViewById(R.id.modeRg);
        // Binding the camera view to this lifecycle owner makes it follow the activity's
        // lifecycle, so the camera is not opened or closed by hand here.
        cameraView.setLifecycleOwner(this);
        cameraView.setAudio(Audio.OFF);

        findViewById(R.id.cameraBackIv).setOnClickListener(v -> killMyself());
        findViewById(R.id.shutterIv).setOnClickListener(v -> mPresenter.takePicture());
        findViewById(R.id.doneTv).setOnClickListener(v -> mPresenter.openPictureLiteracy());
        // Runs last, after every field is assigned, because the presenter reaches the views
        // through the getters.
        mPresenter.initViews();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public CameraView getCameraView() {
        return cameraView;
    }

    @Override
    public RecyclerView getPicturesRecyclerView() {
        return picturesRv;
    }

    @Override
    public RecyclerView getCertificateRecyclerView() {
        return certificateRv;
    }

    @Override
    public View getFirstCertificateView() {
        return firstCertificateView;
    }

    @Override
    public View getOtherCertificateView() {
        return otherCertificateView;
    }

    @Override
    public View getPicturesLayout() {
        return picturesLayout;
    }

    @Override
    public RadioButton getCertificateRadioButton() {
        return certificateTv;
    }

    @Override
    public RadioGroup getModeRadioGroup() {
        return modeRg;
    }
}
