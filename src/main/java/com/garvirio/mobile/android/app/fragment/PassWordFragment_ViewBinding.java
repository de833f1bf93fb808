/*
 * Binds the two password EditText fields of PassWordFragment by id in the constructor, and nulls
 * them again in unbind. The held target is cleared on the first unbind, so only one unbind is
 * allowed per binding.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class PassWordFragment_ViewBinding implements Unbinder {

  private PassWordFragment target;

  @UiThread
  public PassWordFragment_ViewBinding(PassWordFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not an EditText makes the lookup throw.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordFragment target = this.target;
    // Clearing target makes a repeated unbind throw instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etAgainPassword = null;
  }
}
