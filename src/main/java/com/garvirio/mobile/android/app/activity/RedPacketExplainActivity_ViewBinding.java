/*
 * Looks up the recycler view and the note text by id and stores them in the activity's
 * package-visible fields, so the activity can use them once its layout is shown. The one-argument
 * constructor searches the activity's decor view, so the layout must already be set. Each lookup
 * throws if its id is absent or its view has another type.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the RedPacketExplainActivity views to its fields. unbind reverses this.
 */
public class RedPacketExplainActivity_ViewBinding implements Unbinder {
  private RedPacketExplainActivity target;

  @UiThread
  public RedPacketExplainActivity_ViewBinding(RedPacketExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketExplainActivity_ViewBinding(RedPacketExplainActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketExplainActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.noteTv = null;
  }
}
