/*
 * Stores MemberCenterRuleActivity's WebView, found by id in the activity's window or in a given
 * root. unbind sets it to null and throws IllegalStateException on a second call.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the MemberCenterRuleActivity views to its fields. unbind reverses this.
 */
public class MemberCenterRuleActivity_ViewBinding implements Unbinder {
  private MemberCenterRuleActivity target;

  @UiThread
  public MemberCenterRuleActivity_ViewBinding(MemberCenterRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterRuleActivity_ViewBinding(MemberCenterRuleActivity target, View source) {
    this.target = target;

    // Throws at bind time if the webView id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
