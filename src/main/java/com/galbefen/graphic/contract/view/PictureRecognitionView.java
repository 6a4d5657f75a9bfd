/*
 * View contract exposing the host Activity and the page's EditText to the presenter.
 */
package com.galbefen.graphic.contract.view;

import android.app.Activity;
import android.widget.EditText;

import com.jess.arms.mvp.IView;

/**
 * 识别结果页面的 View
 */
public interface PictureRecognitionView extends IView {
    Activity getActivity();

    EditText getEditText();
}
