/*
 * Binds the three clickable views of MyChargeActivity by id, from a given root or from the
 * activity's decor view. Each view is stored in the activity's field and in a private field of its
 * own, and each gets a click listener that forwards to onViewClicked. Binding fails if a view is
 * missing or has the wrong type. unbind clears the activity's fields and detaches the listeners.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class MyChargeActivity_ViewBinding implements Unbinder {
  private MyChargeActivity target;

  /**
   * Holds the view that received a click listener, so unbind can remove it after the activity's
   * own fields are cleared.
   */
  private View view2131231130;

  private View view2131231134;

  private View view2131230841;

  @UiThread
  public MyChargeActivity_ViewBinding(MyChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChargeActivity_ViewBinding(final MyChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView then throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.my_location, "field 'myLocation' and method 'onViewClicked'");
    target.myLocation = Utils.castView(view, R.id.my_location, "field 'myLocation'", ImageView.class);
    view2131231130 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service, "field 'myService' and method 'onViewClicked'");
    target.myService = Utils.castView(view, R.id.my_service, "field 'myService'", ImageView.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_bt, "field 'centerBt' and method 'onViewClicked'");
    target.centerBt = Utils.castView(view, R.id.center_bt, "field 'centerBt'", Button.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChargeActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocation = null;
    target.myService = null;
    target.centerBt = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // bindings are gone.
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
  }
}
