/*
 * Binds the member center's twelve annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches a given root. Each field is looked up as a required view, so a missing
 * id stops binding with an exception that names the field.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.view.LocateCenterHorizontalView;
import com.garvirio.mobile.android.view.MyListView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the root so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent and
    // reports the field name from the description string when the view has the wrong type.
    target.locateCenterHorizontalView = Utils.findRequiredViewAsType(source, R.id.locate_center_horizontal_view, "field 'locateCenterHorizontalView'", LocateCenterHorizontalView.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    target.levelTiltleTv = Utils.findRequiredViewAsType(source, R.id.level_tiltle_tv, "field 'levelTiltleTv'", TextView.class);
    target.levelRl = Utils.findRequiredViewAsType(source, R.id.level_rl, "field 'levelRl'", RelativeLayout.class);
    target.userVipRightListView = Utils.findRequiredViewAsType(source, R.id.user_vip_right_listView, "field 'userVipRightListView'", MyListView.class);
    target.memberCenterTaskListView = Utils.findRequiredViewAsType(source, R.id.member_center_task_listView, "field 'memberCenterTaskListView'", MyListView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    target.moreRl = Utils.findRequiredViewAsType(source, R.id.more_rl, "field 'moreRl'", RelativeLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.exchangeTv = Utils.findRequiredViewAsType(source, R.id.exchange_tv, "field 'exchangeTv'", TextView.class);
    // These two are plain View fields, so no cast is needed.
    target.levelLeftView = Utils.findRequiredView(source, R.id.level_left_view, "field 'levelLeftView'");
    target.levelRightView = Utils.findRequiredView(source, R.id.level_right_view, "field 'levelRightView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind call fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so later calls see the
    // cleared state.
    this.target = null;

    target.locateCenterHorizontalView = null;
    target.coinTv = null;
    target.levelTiltleTv = null;
    target.levelRl = null;
    target.userVipRightListView = null;
    target.memberCenterTaskListView = null;
    target.moreImg = null;
    target.moreRl = null;
    target.moreTv = null;
    target.exchangeTv = null;
    target.levelLeftView = null;
    target.levelRightView = null;
  }
}
