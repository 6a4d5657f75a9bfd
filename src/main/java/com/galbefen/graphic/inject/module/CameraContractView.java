/*
 * Exposes the capture screen's camera preview, mode selector, certificate radio button, and the
 * separate picture and certificate lists and layouts. The presenter uses them to drive the camera
 * and these widgets directly.
 */
package com.galbefen.graphic.inject.module;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;
import com.otaliastudios.cameraview.CameraView;

/**
 * 拍照识别页面的 View
 */
public interface CameraContractView extends IView {
    Activity getActivity();

    CameraView getCameraView();

    RecyclerView getPicturesRecyclerView();

    RecyclerView getCertificateRecyclerView();

    View getFirstCertificateView();

    View getOtherCertificateView();

    View getPicturesLayout();

    RadioButton getCertificateRadioButton();

    RadioGroup getModeRadioGroup();
}
