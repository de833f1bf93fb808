/*
 * Looks up the four views of a VIP level cell by id and stores them in the holder's fields, and
 * unbind releases them. The two connector views are fetched as plain View through
 * findRequiredView, and the image and score views are fetched with a type check.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class LevelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LevelAdapter.MyViewHolder target;

  @UiThread
  public LevelAdapter$MyViewHolder_ViewBinding(LevelAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the target was already cleared.
    LevelAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.rightView = null;
    target.leftView = null;
    target.itemScore = null;
  }
}
