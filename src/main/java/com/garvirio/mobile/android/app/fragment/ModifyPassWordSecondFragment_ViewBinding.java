/*
 * Finds the two password fields in ModifyPassWordSecondFragment's layout and assigns them to its
 * fields; unbind sets both back to null. Each lookup throws if its id is missing or the view is
 * not an EditText.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ModifyPassWordSecondFragment_ViewBinding implements Unbinder {
  private ModifyPassWordSecondFragment target;

  @UiThread
  public ModifyPassWordSecondFragment_ViewBinding(ModifyPassWordSecondFragment target,
      View source) {
    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordSecondFragment target = this.target;
    // Clearing the target before the fields are reset makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etAgainPassword = null;
  }
}
