/*
 * Connects ScribblePageActivity to its layout views. The constructor finds each required view in
 * source, casts it to the field's type and stores it on the activity. It also gives five views a
 * debouncing click listener that calls onViewClicked. unbind clears every field on the activity,
 * detaches those listeners, and may run only once. A missing or wrongly typed view makes the
 * Butter Knife lookups throw inside the constructor.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binds the scribble screen's 17 fields and its five click handlers to activity_scribble_page.
 */
public class ScribblePageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private ScribblePageActivity target;

  /**
   * Four of these five are the same views as llGoBack, llNextStep, llRubber and llBrush;
   * finishClickView has no matching activity field.
   */
  private View goBackClickView;

  private View nextStepClickView;

  private View rubberClickView;

  private View brushClickView;

  private View finishClickView;

  public ScribblePageActivity_ViewBinding(final ScribblePageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves both the cast into a field and the
    // listener.
    View view;
    // The quoted text names the field in the error message if the view is missing or has another
    // type.
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'photoEditorView'", PhotoEditorView.class);
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.img_go_back, "field 'imgGoBack'", ImageView.class);
    target.tvGoBack = Utils.findRequiredViewAsType(source, R.id.tv_go_back, "field 'tvGoBack'", TextView.class);
    // Looked up untyped first, because the same view is both cast into llGoBack and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    goBackClickView = view;
    // Butter Knife's debouncing shares one flag across all such listeners: after a click, further
    // clicks on any of the five are ignored until a runnable posted on the view re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same method receives every click; only v tells which view was tapped.
        target.onViewClicked(v);
      }
    });
    target.imgNextStep = Utils.findRequiredViewAsType(source, R.id.img_next_step, "field 'imgNextStep'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_next_step, "field 'llNextStep' and method 'onViewClicked'");
    target.llNextStep = Utils.castView(view, R.id.ll_next_step, "field 'llNextStep'", LinearLayout.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgRubber = Utils.findRequiredViewAsType(source, R.id.img_rubber, "field 'imgRubber'", ImageView.class);
    target.tvRubber = Utils.findRequiredViewAsType(source, R.id.tv_rubber, "field 'tvRubber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rubber, "field 'llRubber' and method 'onViewClicked'");
    target.llRubber = Utils.castView(view, R.id.ll_rubber, "field 'llRubber'", LinearLayout.class);
    rubberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Brush, "field 'llBrush' and method 'onViewClicked'");
    target.llBrush = Utils.castView(view, R.id.ll_Brush, "field 'llBrush'", LinearLayout.class);
    brushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // brush is a different view from llBrush and is bound as a field only, with no listener.
    target.brush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'brush'", LinearLayout.class);
    target.brushIv = Utils.findRequiredViewAsType(source, R.id.brushIv, "field 'brushIv'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvBrush = Utils.findRequiredViewAsType(source, R.id.tv_brush, "field 'tvBrush'", TextView.class);
    // finishTv is bound only for its click, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.finishTv, "method 'onViewClicked'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScribblePageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.tbBack = null;
    target.tbTitle = null;
    target.placeholderLl = null;
    target.photoEditorView = null;
    target.imgGoBack = null;
    target.tvGoBack = null;
    target.llGoBack = null;
    target.imgNextStep = null;
    target.llNextStep = null;
    target.imgRubber = null;
    target.tvRubber = null;
    target.llRubber = null;
    target.llBrush = null;
    target.brush = null;
    target.brushIv = null;
    target.tvSave = null;
    target.tvBrush = null;

    // Each stored view loses its listener, since every listener captures the activity through
    // target.
    goBackClickView.setOnClickListener(null);
    goBackClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
    rubberClickView.setOnClickListener(null);
    rubberClickView = null;
    brushClickView.setOnClickListener(null);
    brushClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
