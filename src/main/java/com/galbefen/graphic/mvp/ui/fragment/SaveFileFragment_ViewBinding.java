/*
 * Assigns SaveFileFragment's six view fields by id in the constructor and sets them all to null in
 * unbind. No click listeners are set. A missing or wrongly typed view makes the constructor fail
 * with an exception, and calling unbind a second time throws.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class SaveFileFragment_ViewBinding implements Unbinder {
  private SaveFileFragment target;

  // 构造函数，用于在视图绑定期间设置绑定的视图元素
  public SaveFileFragment_ViewBinding(SaveFileFragment target, View source) {
    this.target = target;
    // 绑定视图元素
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    target.placeholderImg = Utils.findRequiredViewAsType(source, R.id.PlaceholderImg, "field 'placeholderImg'", LinearLayout.class);
    target.collectionRv = Utils.findRequiredViewAsType(source, R.id.collectionRv, "field 'collectionRv'", RecyclerView.class);
    // The search box handed out by getSearchTitleView is bound here.
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'searchTitle'", EditText.class);
  }

  // 取消视图绑定，释放绑定的资源
  @Override
  public void unbind() {
    SaveFileFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a repeated unbind throws at the check above instead
    // of clearing them again.
    this.target = null;

    // 释放绑定的视图元素
    target.tbBack = null;
    target.tbTitle = null;
    target.placeholderLl = null;
    target.placeholderImg = null;
    // After this point getCollectionRecyclerView returns null.
    target.collectionRv = null;
    target.searchTitle = null;
  }
}
