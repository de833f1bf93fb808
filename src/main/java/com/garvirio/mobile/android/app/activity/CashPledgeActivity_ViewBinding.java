/*
 * Connects CashPledgeActivity to its layout and sends taps on three rows to one click handler,
 * then undoes both. The constructor finds each required view by id inside the source view and
 * writes it into the activity's fields. For the three clickable rows it also keeps its own
 * reference, because unbind clears the activity's fields before it detaches the listeners. unbind
 * is meant to run once after construction; a second call throws.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class CashPledgeActivity_ViewBinding implements Unbinder {
  private CashPledgeActivity target;

  /**
   * Kept here because unbind nulls target.weixinRl and the other row fields before it removes the
   * listeners.
   */
  private View weixinRlView;
  private View alipayRlView;
  private View zhimaScoreRlView;

  @UiThread
  public CashPledgeActivity_ViewBinding(CashPledgeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPledgeActivity_ViewBinding(final CashPledgeActivity target, View source) {
    this.target = target;

    View view;
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'depositTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixin_rl, "field 'weixinRl' and method 'onViewClicked'");
    target.weixinRl = Utils.castView(view, R.id.weixin_rl, "field 'weixinRl'", RelativeLayout.class);
    weixinRlView = view;
    // The debounced listener drops rapid repeat taps. All three rows call the same onViewClicked
    // and pass the tapped view, so the handler can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'alipayRl' and method 'onViewClicked'");
    target.alipayRl = Utils.castView(view, R.id.alipay_rl, "field 'alipayRl'", RelativeLayout.class);
    alipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhimaScoreTv = Utils.findRequiredViewAsType(source, R.id.zhima_score_tv, "field 'zhimaScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhima_score_rl, "field 'zhimaScoreRl' and method 'onViewClicked'");
    target.zhimaScoreRl = Utils.castView(view, R.id.zhima_score_rl, "field 'zhimaScoreRl'", RelativeLayout.class);
    zhimaScoreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPledgeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositTv = null;
    target.weixinRl = null;
    target.alipayRl = null;
    target.zhimaScoreTv = null;
    target.zhimaScoreRl = null;
    target.tipTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so a view that
    // outlives it does not keep it reachable.
    weixinRlView.setOnClickListener(null);
    weixinRlView = null;
    alipayRlView.setOnClickListener(null);
    alipayRlView = null;
    zhimaScoreRlView.setOnClickListener(null);
    zhimaScoreRlView = null;
  }
}
