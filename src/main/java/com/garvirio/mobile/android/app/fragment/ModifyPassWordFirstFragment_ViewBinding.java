/*
 * Finds the code field, the get-code button and the phone TextView in
 * ModifyPassWordFirstFragment's layout, assigns them to its fields, and sends button clicks
 * through a debouncing listener to onViewClicked. unbind sets the three fields back to null and
 * detaches the listener through the separately kept button reference. Each lookup throws if its id
 * is missing or the view has the wrong type.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class ModifyPassWordFirstFragment_ViewBinding implements Unbinder {
  private ModifyPassWordFirstFragment target;

  private View btnGetCheckCodeView;

  @UiThread
  public ModifyPassWordFirstFragment_ViewBinding(final ModifyPassWordFirstFragment target,
      View source) {
    this.target = target;

    View view;
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'etCheckCode'", EditText.class);
    // One lookup supplies both the typed field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_getCheckCode, "field 'btnGetCheckCode' and method 'onViewClicked'");
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_getCheckCode, "field 'btnGetCheckCode'", Button.class);
    btnGetCheckCodeView = view;
    // The debouncing listener ignores repeat clicks until the current one has been handed back to
    // the main thread, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // phoneTv is required too, so a layout without phone_tv fails here while the fragment is being
    // bound.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordFirstFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCheckCode = null;
    target.btnGetCheckCode = null;
    target.phoneTv = null;

    // Detaching the listener drops its captured reference to the fragment.
    btnGetCheckCodeView.setOnClickListener(null);
    btnGetCheckCodeView = null;
  }
}
