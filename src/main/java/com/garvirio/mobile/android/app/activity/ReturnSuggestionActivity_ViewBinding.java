/*
 * Wires ReturnSuggestionActivity to its layout: the reason group and remark box are looked up into
 * the activity's fields, and the submit button gets a click listener that forwards to the
 * activity. unbind nulls the fields and detaches that listener, and a second unbind throws.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds ReturnSuggestionActivity's views; submit_btn calls onViewClicked.
 */
public class ReturnSuggestionActivity_ViewBinding implements Unbinder {
  private ReturnSuggestionActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewSubmitBtn;

  @UiThread
  public ReturnSuggestionActivity_ViewBinding(ReturnSuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnSuggestionActivity_ViewBinding(final ReturnSuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.reasonRg = Utils.findRequiredViewAsType(source, R.id.reason_rg, "field 'reasonRg'", RadioGroup.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    viewSubmitBtn = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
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
    ReturnSuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonRg = null;
    target.remarkEt = null;

    // Detaching the listener stops the button from reaching the released activity.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
