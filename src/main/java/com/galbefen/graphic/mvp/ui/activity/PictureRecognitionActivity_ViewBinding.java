/*
 * Binds PictureRecognitionActivity's toolbar, placeholder, text box and three action rows from the
 * inflated layout. It sends clicks on the editor, share and copy rows to onViewClicked. Each
 * required lookup fails when its id is missing or the view has the wrong type. unbind nulls the
 * activity fields, detaches the three listeners, and throws if it is called again.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class PictureRecognitionActivity_ViewBinding implements Unbinder {
  private PictureRecognitionActivity target;

  /**
   * The clickable views are kept here so unbind can still reach them after the activity's fields
   * are nulled.
   */
  private View editorClickView;

  private View shareClickView;

  private View copyClickView;

  public PictureRecognitionActivity_ViewBinding(final PictureRecognitionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    // The text box is not a click target, so it is only looked up and typed.
    target.editText = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'editText'", EditText.class);
    // A single lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.editorLl, "field 'editorLl' and method 'onViewClicked'");
    target.editorLl = Utils.castView(view, R.id.editorLl, "field 'editorLl'", LinearLayout.class);
    editorClickView = view;
    // The debouncing listener ignores a click that arrives just after another one, so a double tap
    // on share opens the share action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLl, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.shareLl, "field 'shareLl'", LinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLl, "field 'copyLl' and method 'onViewClicked'");
    target.copyLl = Utils.castView(view, R.id.copyLl, "field 'copyLl'", LinearLayout.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PictureRecognitionActivity target = this.target;
    // A second unbind fails here instead of dereferencing the click views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBack = null;
    target.tbTitle = null;
    target.placeholderLl = null;
    target.editText = null;
    target.editorLl = null;
    target.shareLl = null;
    target.copyLl = null;

    // Detaching the listeners stops the rows from calling into the released activity.
    editorClickView.setOnClickListener(null);
    editorClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
