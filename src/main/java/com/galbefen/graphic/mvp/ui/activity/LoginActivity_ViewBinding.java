/*
 * Binds LoginActivity's seven view fields to views under a root view. Clicks from six views are
 * routed to onViewClicked(View), which dispatches by id. Listener views are kept in their own
 * fields so unbind can detach them after clearing the target. A second unbind throws.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.galbefen.graphic.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wxLoginView;

  private View qqLoginView;

  private View userAgreeView;

  private View privacyPolicyView;

  private View googleLoginView;

  /**
   * phone_tv has a click handler but no field on LoginActivity, so this stored view is its only
   * reference.
   */
  private View phoneTvView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, type-checked, stored, then given a debounced listener.
    // A missing view or wrong type aborts binding with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.wxLogin, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wxLogin, "field 'wxLogin'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqLogin, "field 'qqLogin' and method 'onViewClicked'");
    target.qqLogin = Utils.castView(view, R.id.qqLogin, "field 'qqLogin'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no click binding. The activity only reads its checked state inside
    // onViewClicked.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.confirmIv, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.userAgree, "field 'userAgree' and method 'onViewClicked'");
    target.userAgree = Utils.castView(view, R.id.userAgree, "field 'userAgree'", TextView.class);
    userAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // otherLoginType is bound only so initData can set its visibility.
    target.otherLoginType = Utils.findRequiredViewAsType(source, R.id.otherLoginType, "field 'otherLoginType'", LinearLayout.class);
    // google_login gets a listener even though initData hides it. The listener stays in place
    // while the view is GONE.
    view = Utils.findRequiredView(source, R.id.google_login, "field 'googleLogin' and method 'onViewClicked'");
    target.googleLogin = Utils.castView(view, R.id.google_login, "field 'googleLogin'", ShapeTextView.class);
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the view and its listener are needed here, so there is no cast and no target field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.phone_tv, "method 'onViewClicked'");
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLogin = null;
    target.qqLogin = null;
    target.checkBox = null;
    target.userAgree = null;
    target.privacyPolicy = null;
    target.otherLoginType = null;
    target.googleLogin = null;

    // Listeners are removed through the stored views, because the matching target fields are now
    // null, and phone_tv has no field at all.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    userAgreeView.setOnClickListener(null);
    userAgreeView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
