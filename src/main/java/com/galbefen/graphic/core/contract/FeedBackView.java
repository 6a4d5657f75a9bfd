/*
 * View contract exposing the feedback EditText and host Activity to the presenter.
 */
package com.galbefen.graphic.core.contract;

import android.app.Activity;
import android.widget.EditText;

import com.jess.arms.mvp.IView;

/**
 * 问题反馈页的视图
 */
public interface FeedBackView extends IView {
    EditText getFeedContent();

    Activity getActivity();
}
