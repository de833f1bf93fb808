/*
 * Wires the invoice history row holder to its layout. Eight views, including the month header
 * container and its text, are looked up by id in the row and stored in the holder's fields, and
 * unbind() releases them. A missing id or a view of the wrong class makes findRequiredViewAsType
 * throw while the holder is being built.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class InvoiceHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InvoiceHistoryAdapter.MyViewHolder target;

  @UiThread
  public InvoiceHistoryAdapter$MyViewHolder_ViewBinding(InvoiceHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.messageTopTv = Utils.findRequiredViewAsType(source, R.id.message_top_tv, "field 'messageTopTv'", TextView.class);
    // The header container whose visibility bindData switches. The header text in messageTopTv is
    // filled separately.
    target.messageTopRl = Utils.findRequiredViewAsType(source, R.id.message_top_rl, "field 'messageTopRl'", RelativeLayout.class);
    target.invoiceStatusTv = Utils.findRequiredViewAsType(source, R.id.invoice_status_tv, "field 'invoiceStatusTv'", TextView.class);
    target.invoiceTitleTv = Utils.findRequiredViewAsType(source, R.id.invoice_title_tv, "field 'invoiceTitleTv'", TextView.class);
    target.invoiceValueTv = Utils.findRequiredViewAsType(source, R.id.invoice_value_tv, "field 'invoiceValueTv'", TextView.class);
    target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
    target.invoiceEmailTv = Utils.findRequiredViewAsType(source, R.id.invoice_email_tv, "field 'invoiceEmailTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a repeated unbind fails with an exception.
    InvoiceHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTopTv = null;
    target.messageTopRl = null;
    target.invoiceStatusTv = null;
    target.invoiceTitleTv = null;
    target.invoiceValueTv = null;
    target.invoiceContentTv = null;
    target.invoiceEmailTv = null;
    target.itemLayout = null;
  }
}
