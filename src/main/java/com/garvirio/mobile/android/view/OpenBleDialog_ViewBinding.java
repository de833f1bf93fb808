/*
 * Binds the submit button of an OpenBleDialog: the constructor finds submit_tv in the source view,
 * stores it as the dialog's submitTv, and sends its debounced clicks to onViewClicked. unbind
 * undoes all of this and may run only once.
 */
package com.garvirio.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class OpenBleDialog_ViewBinding implements Unbinder {
  private OpenBleDialog target;

  private View view7f09014a;

  @UiThread
  public OpenBleDialog_ViewBinding(final OpenBleDialog target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the field and method, if the layout has no submit_tv.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    // Kept so that unbind can remove the click listener after the target's field has been cleared.
    view7f09014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitTv = null;

    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
