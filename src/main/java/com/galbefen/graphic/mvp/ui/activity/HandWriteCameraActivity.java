/*
 * Runs a camera preview screen where the user can take a photo, flip between back and front
 * cameras, toggle the torch, open the picture picker or leave. initData configures the CameraView,
 * asks the presenter to start capture and loads a thumbnail for the album button. Capture and
 * picture selection live in the presenter, which reaches the preview through getCameraView.
 * flashMode and cameraFacing are the only state kept here, and toggleFlash reads cameraFacing, so
 * both must stay in step with the CameraView.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.GalleryUtils;
import com.galbefen.graphic.app.util.PermissionUtils;
import com.galbefen.graphic.app.util.ScreenUtils;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.contract.view.HandWriteCameraView;
import com.galbefen.graphic.di.DaggerHandWriteCameraComponent;
import com.galbefen.graphic.di.HandWriteCameraComponent;
import com.galbefen.graphic.mvp.presenter.HandWriteCameraPresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

public class HandWriteCameraActivity extends BaseActivity<HandWriteCameraPresenter> implements HandWriteCameraView {

    @BindView(R.id.pull_album_iv)
    RoundedImageView pullAlbumIv;
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.placeholderLl)
    LinearLayout placeholderLl;
    @BindView(R.id.cameraBackIv)
    ImageView cameraBackIv;
    @BindView(R.id.flashIv)
    ImageView flashIv;
    @BindView(R.id.flipIv)
    ImageView flipIv;
    @BindView(R.id.subjectll)
    LinearLayout subjectll;
    @BindView(R.id.cameraIv)
    ImageView cameraIv;

    // 0: flash off, 1: torch on
    private int flashMode = 0;
    // 10: back camera, 11: front camera
    private int cameraFacing = 10;


    /**
     * Flips the facing and records the new one. With cameraFacing 10 this sets Facing.FRONT and
     * stores 11; the next tap sets BACK and stores 10 again.
     */
    public void switchCamera() {
        if (cameraFacing == 10) {
            cameraView.setFacing(Facing.FRONT);
            cameraFacing = 11;
        } else {
            cameraView.setFacing(Facing.BACK);
            cameraFacing = 10;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        HandWriteCameraComponent.Builder builder = DaggerHandWriteCameraComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @OnClick({R.id.cameraBackIv, R.id.flipIv, R.id.flashIv, R.id.pull_album_iv, R.id.cameraIv})
    public void onViewClicked(View view) {
        // Clicks are ignored until injection has filled mPresenter, since the shutter and album
        // actions need it.
        if (mPresenter == null) return;
        switch (view.getId()) {
            case R.id.flashIv:
                toggleFlash(flashIv);
                break;
            case R.id.cameraIv:
                mPresenter.takePicture();
                break;
            case R.id.flipIv:
                switchCamera();
                break;
            case R.id.pull_album_iv:
                // selectPictures is not called directly. It is handed, with a rationale message,
                // as the callback to the storage permission helper.
                PermissionUtils.checkAndRequest(this, PermissionUtils.STORAGE_PERMISSIONS, "是否同意获取存储权限，需要存储权限才能获取到图片文件，用于接下来的处理。", () -> mPresenter.selectPictures());
                break;
            case R.id.cameraBackIv:
                killMyself();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Open and close are paired with resume and pause, so the camera is held only while the
        // activity is in the foreground.
        cameraView.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hand_write_camera;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = placeholderLl.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        placeholderLl.setLayoutParams(layoutParams);
        // Also ties the CameraView to this activity's lifecycle. Audio, tap-to-focus and shutter
        // sound are all set before capture starts.
        cameraView.setLifecycleOwner(this);
        cameraView.setAudio(Audio.OFF);
        cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        cameraView.setPlaySounds(false);
        if (mPresenter != null) {
            mPresenter.startCapture();
        }

        // Shows the first image found by GalleryUtils on the album button.
        String imagePath = GalleryUtils.getFirstImagePath(getActivity());
        Glide.with(getActivity()).load(imagePath).into(pullAlbumIv);
    }


    public void toggleFlash(ImageView flashIv) {

        // The torch is offered only on the back camera. With the front camera (11), a tip toast is
        // shown and flashMode is left unchanged.
        if (cameraFacing == 11) {
            ToastUtils.showResId(R.string.camera_tip);
        } else {
            // Example: on the back camera with flashMode 0, a tap sets Flash.TORCH and stores 1.
            // The next tap sets Flash.OFF and stores 0.
            if (flashMode == 0) {
                flashIv.setImageResource(R.mipmap.camera_flash);
                flashMode = 1;
                cameraView.setFlash(Flash.TORCH);
            } else {
                flashIv.setImageResource(R.mipmap.camera_flash);
                flashMode = 0;
                cameraView.setFlash(Flash.OFF);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public CameraView getCameraView() {
        return cameraView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
