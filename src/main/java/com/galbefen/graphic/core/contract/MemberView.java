/*
 * View contract exposing the host Activity and the RecyclerView for the price list.
 */
package com.galbefen.graphic.core.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;

/**
 * 会员页: 价格列表所在的页面
 */
public interface MemberView extends IView {

    Activity getActivity();

    RecyclerView getRecyclerView();
}
