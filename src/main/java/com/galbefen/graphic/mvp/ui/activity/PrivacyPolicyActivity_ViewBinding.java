/*
 * Assigns PrivacyPolicyActivity's web view, placeholder and toolbar fields from the inflated
 * layout and nulls them on unbind. No click listeners are wired, so the activity is the only thing
 * the binding keeps.
 */
package com.galbefen.graphic.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.ui.weight.MyWebView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong class.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    target.placeholderLl = Utils.findRequiredViewAsType(source, R.id.placeholderLl, "field 'placeholderLl'", LinearLayout.class);
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'tbBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tbTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.placeholderLl = null;
    target.tbBack = null;
    target.tbTitle = null;
  }
}
