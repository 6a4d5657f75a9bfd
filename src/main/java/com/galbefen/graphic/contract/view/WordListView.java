/*
 * View contract giving the presenter the Activity and RecyclerView, plus a finishPage callback.
 */
package com.galbefen.graphic.contract.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;

/**
 * 批量识别页面的 View
 */
public interface WordListView extends IView {
    Activity getActivity();

    RecyclerView getRecyclerView();

    void finishPage();
}
