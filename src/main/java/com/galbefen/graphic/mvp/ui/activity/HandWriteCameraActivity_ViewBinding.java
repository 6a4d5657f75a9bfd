/*
 * Binds HandWriteCameraActivity's eight view fields to views under a root view. Clicks from five
 * of them go to the single onViewClicked(View), which switches on the view id. Each clickable view
 * is also kept in a field here, so unbind can remove its listener after the target's fields are
 * cleared. A second unbind throws.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

public class HandWriteCameraActivity_ViewBinding implements Unbinder {
  private HandWriteCameraActivity target;

  /**
   * One field per clickable view: album, back, flash, flip and shutter. The preview, placeholder
   * and subject strip have no listener, so they need no field here.
   */
  private View pullAlbumIvView;

  private View cameraBackIvView;

  private View flashIvView;

  private View flipIvView;

  private View cameraIvView;

  public HandWriteCameraActivity_ViewBinding(final HandWriteCameraActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, type-checked by castView, stored, then given a listener.
    // A missing or mistyped view stops binding with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.pull_album_iv, "field 'pullAlbumIv' and method 'onViewClicked'");
    target.pullAlbumIv = Utils.castView(view, R.id.pull_album_iv, "field 'pullAlbumIv'", RoundedImageView.class);
    pullAlbumIvView = view;
    // Passes the clicked view on so onViewClicked can tell the five buttons apart by id.
    // Debouncing keeps a quick double tap, such as two shutter presses, from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cameraBackIv, "field 'cameraBackIv' and method 'onViewClicked'");
    target.cameraBackIv = Utils.castView(view, R.id.cameraBackIv, "field 'cameraBackIv'", ImageView.class);
    cameraBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashIv, "field 'flashIv' and method 'onViewClicked'");
    target.flashIv = Utils.castView(view, R.id.flashIv, "field 'flashIv'", ImageView.class);
    flashIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flipIv, "field 'flipIv' and method 'onViewClicked'");
    target.flipIv = Utils.castView(view, R.id.flipIv, "field 'flipIv'", ImageView.class);
    flipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subjectll = Utils.findRequiredViewAsType(source, R.id.subjectll, "field 'subjectll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cameraIv, "field 'cameraIv' and method 'onViewClicked'");
    target.cameraIv = Utils.castView(view, R.id.cameraIv, "field 'cameraIv'", ImageView.class);
    cameraIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in a fixed order: first the target reference, so any later unbind fails, then the
   * fields, then each listener.
   */
  @Override
  public void unbind() {
    HandWriteCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullAlbumIv = null;
    target.cameraView = null;
    target.placeholderLl = null;
    target.cameraBackIv = null;
    target.flashIv = null;
    target.flipIv = null;
    target.subjectll = null;
    target.cameraIv = null;

    // Listeners are detached through the stored views, since the target's fields have just been
    // set to null.
    pullAlbumIvView.setOnClickListener(null);
    pullAlbumIvView = null;
    cameraBackIvView.setOnClickListener(null);
    cameraBackIvView = null;
    flashIvView.setOnClickListener(null);
    flashIvView = null;
    flipIvView.setOnClickListener(null);
    flipIvView = null;
    cameraIvView.setOnClickListener(null);
    cameraIvView = null;
  }
}
