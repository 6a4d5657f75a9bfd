/*
 * Connects HomeFragment's @BindView fields and @OnClick methods to the views in its layout, and
 * undoes the connection in unbind. The constructor looks up each required view by id, assigns the
 * eight field views and installs debouncing click listeners. The four feature tiles call
 * onViewClicked(View), and openVip calls the overload without arguments. The clickable views are
 * also kept in their own fields so that unbind can remove their listeners after clearing the
 * fragment's fields. unbind may run only once.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This field and the four below are kept only so unbind can detach the click listeners.
   * pictureRecognition is also assigned to a fragment field, while the other clickable views are
   * not.
   */
  private View pictureRecognitionView;

  private View openCameraView;

  private View identificationView;

  private View documentRecognitionView;

  private View openVipView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    // One lookup followed by castView serves both the pictureRecognition field and its click
    // binding. A missing id or a view of the wrong type throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.pictureRecognition, "field 'pictureRecognition' and method 'onViewClicked'");
    target.pictureRecognition = Utils.castView(view, R.id.pictureRecognition, "field 'pictureRecognition'", RelativeLayout.class);
    pictureRecognitionView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleLL = Utils.findRequiredViewAsType(source, R.id.recycleLL, "field 'recycleLL'", LinearLayout.class);
    target.placeholderImg = Utils.findRequiredViewAsType(source, R.id.PlaceholderImg, "field 'placeholderImg'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // openCamera, Identification and documentRecognition have no fields in the fragment, so only
    // their listeners are bound.
    view = Utils.findRequiredView(source, R.id.openCamera, "method 'onViewClicked'");
    openCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Identification, "method 'onViewClicked'");
    identificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.documentRecognition, "method 'onViewClicked'");
    documentRecognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.openVip, "method 'onViewClicked'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // openVip goes to the overload without a View, which opens the member screen directly.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object lives on.
    target.tbBack = null;
    target.tbTitle = null;
    target.placeholderLl = null;
    target.pictureRecognition = null;
    target.recycleLL = null;
    target.placeholderImg = null;
    target.recycle = null;
    target.banner = null;

    // Removing each listener drops the fragment reference held by its anonymous class.
    pictureRecognitionView.setOnClickListener(null);
    pictureRecognitionView = null;
    openCameraView.setOnClickListener(null);
    openCameraView = null;
    identificationView.setOnClickListener(null);
    identificationView = null;
    documentRecognitionView.setOnClickListener(null);
    documentRecognitionView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
  }
}
