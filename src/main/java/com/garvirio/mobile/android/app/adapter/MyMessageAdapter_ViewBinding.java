/*
 * Connects the item_layout view found under a source view to MyMessageAdapter's onViewClicked
 * through a debounced click listener, and undoes that link in unbind. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class MyMessageAdapter_ViewBinding implements Unbinder {
  private MyMessageAdapter target;

  /**
   * Keeps the item_layout view so that unbind can remove the listener it was given.
   */
  private View view7f09008e;

  @UiThread
  public MyMessageAdapter_ViewBinding(final MyMessageAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onViewClicked'");
    view7f09008e = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
  }
}
