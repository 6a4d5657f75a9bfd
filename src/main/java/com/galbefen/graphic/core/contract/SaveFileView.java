/*
 * View contract for saved files: exposes the search EditText, the placeholder LinearLayout, the
 * host FragmentActivity and the collection RecyclerView.
 */
package com.galbefen.graphic.core.contract;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IView;

/**
 * 已保存文件页的视图
 */
public interface SaveFileView extends IView {
    EditText getSearchTitleView();

    LinearLayout getPlaceholderImageView();

    FragmentActivity getHostActivity();

    RecyclerView getCollectionRecyclerView();
}
