/*
 * Looks up the invoice form's views in the activity's window, or in a given root view, and stores
 * them in ApplyInvoiceActivity's fields. It also wires the submit button to onViewClicked through
 * a debouncing click listener. unbind must run once, after the activity is done with its views. It
 * clears every field set here and removes the submit listener. A second call throws
 * IllegalStateException because target is already null.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the invoice form's views and sends the submit click to onViewClicked.
 */
public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeat call.
   */
  private ApplyInvoiceActivity target;

  /**
   * Kept only so unbind can remove the listener set on the submit button.
   */
  private View submitBtnClickView;

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
    // Binds against the whole window, so every id looked up below must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given type;
    // the quoted text names the field in that error.
    target.titleTypeRg = Utils.findRequiredViewAsType(source, R.id.title_type_rg, "field 'titleTypeRg'", RadioGroup.class);
    target.invoiceTitleEt = Utils.findRequiredViewAsType(source, R.id.invoice_title_et, "field 'invoiceTitleEt'", EditText.class);
    target.taxNoLl = Utils.findRequiredViewAsType(source, R.id.tax_no_ll, "field 'taxNoLl'", LinearLayout.class);
    target.taxNoEt = Utils.findRequiredViewAsType(source, R.id.tax_no_et, "field 'taxNoEt'", EditText.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.invoiceCostTv = Utils.findRequiredViewAsType(source, R.id.invoice_cost_tv, "field 'invoiceCostTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnClickView = view;
    // DebouncingOnClickListener drops clicks that come before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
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
    ApplyInvoiceActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTypeRg = null;
    target.invoiceTitleEt = null;
    target.taxNoLl = null;
    target.taxNoEt = null;
    target.contentTv = null;
    target.moneyTv = null;
    target.invoiceCostTv = null;
    target.phoneEt = null;
    target.emailEt = null;

    // The anonymous listener captures target; removing it means the button no longer holds a
    // reference to the activity.
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
  }
}
