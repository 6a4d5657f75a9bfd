/*
 * View contract giving the presenter the host Activity and the CameraView on that page.
 */
package com.galbefen.graphic.contract.view;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.otaliastudios.cameraview.CameraView;

/**
 * 文档识别拍照页面的 View
 */
public interface HandWriteCameraView extends IView {
    Activity getActivity();

    CameraView getCameraView();
}
