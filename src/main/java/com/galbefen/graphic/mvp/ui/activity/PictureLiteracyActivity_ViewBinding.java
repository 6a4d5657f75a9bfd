/*
 * Connects PictureLiteracyActivity's view fields to views in the inflated layout and wires the
 * scribble, identify, save and rename rows to its onViewClicked. The constructor looks up each id
 * under source and fails when a required view is missing or has the wrong type. It keeps the four
 * clickable views so that unbind can detach their listeners. unbind nulls every activity field and
 * kept view, and a second call throws.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;
import com.youth.banner.Banner;

public class PictureLiteracyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private PictureLiteracyActivity target;

  /**
   * The clickable views are kept here as well as on the activity because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View scribbleClickView;

  private View identifyClickView;

  private View saveClickView;

  private View renameClickView;

  public PictureLiteracyActivity_ViewBinding(final PictureLiteracyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    // The view is fetched once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_Scribble, "field 'llScribble' and method 'onViewClicked'");
    target.llScribble = Utils.castView(view, R.id.ll_Scribble, "field 'llScribble'", LinearLayout.class);
    scribbleClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another. A fast double tap
    // on scribble therefore cannot start the editor twice or spend two free uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Identify, "field 'llIdentify' and method 'onViewClicked'");
    target.llIdentify = Utils.castView(view, R.id.ll_Identify, "field 'llIdentify'", LinearLayout.class);
    identifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rename, "field 'llRename' and method 'onViewClicked'");
    target.llRename = Utils.castView(view, R.id.ll_rename, "field 'llRename'", LinearLayout.class);
    renameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // noPic is not clickable, so it is only looked up and typed.
    target.noPic = Utils.findRequiredViewAsType(source, R.id.noPic, "field 'noPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PictureLiteracyActivity target = this.target;
    // A second unbind fails here with a clear message instead of calling into views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBack = null;
    target.tbTitle = null;
    target.placeholderLl = null;
    target.llScribble = null;
    target.llIdentify = null;
    target.banner = null;
    target.llSave = null;
    target.llRename = null;
    target.noPic = null;

    // Removing the listeners stops these views from calling back into the released activity.
    scribbleClickView.setOnClickListener(null);
    scribbleClickView = null;
    identifyClickView.setOnClickListener(null);
    identifyClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    renameClickView.setOnClickListener(null);
    renameClickView = null;
  }
}
