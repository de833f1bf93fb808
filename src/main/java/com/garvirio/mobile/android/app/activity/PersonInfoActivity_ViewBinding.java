/*
 * Assigns PersonInfoActivity's view fields by id under a root view and sends taps on five views,
 * the back button among them, to its onViewClicked. Clickable views are also kept in private
 * fields so unbind can detach their listeners. Display-only views such as naviTitle, bar, tvName,
 * phoneTv, identityTv and growthTv are only assigned. unbind nulls every bound field and throws if
 * run twice.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null to mark the bindings as cleared.
   */
  private PersonInfoActivity target;

  /**
   * Holds the navi_left view; this field and the four below exist only so unbind can reach their
   * listeners.
   */
  private View view2131231149;

  private View view2131231038;

  private View view2131231201;

  private View view2131230991;

  private View view2131231120;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window decor view as root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Unlike in the wallet binding, navi_left here is clickable and its taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.navi_left, "field 'naviLeft' and method 'onViewClicked'");
    target.naviLeft = Utils.castView(view, R.id.navi_left, "field 'naviLeft'", ImageView.class);
    view2131231149 = view;
    // Debounced against rapid repeat taps; every listener passes on the tapped view, so one
    // handler serves all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type cast happen in one call; a missing id or a wrong view type throws with this
    // field description.
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_rl, "field 'phoneRl' and method 'onViewClicked'");
    target.phoneRl = Utils.castView(view, R.id.phone_rl, "field 'phoneRl'", RelativeLayout.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.identityTv = Utils.findRequiredViewAsType(source, R.id.identity_tv, "field 'identityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_rl, "field 'identityRl' and method 'onViewClicked'");
    target.identityRl = Utils.castView(view, R.id.identity_rl, "field 'identityRl'", RelativeLayout.class);
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_password_rl, "field 'modifyPasswordRl' and method 'onViewClicked'");
    target.modifyPasswordRl = Utils.castView(view, R.id.modify_password_rl, "field 'modifyPasswordRl'", RelativeLayout.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.growthTv = Utils.findRequiredViewAsType(source, R.id.growth_tv, "field 'growthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviLeft = null;
    target.naviTitle = null;
    target.bar = null;
    target.ivHead = null;
    target.tvName = null;
    target.phoneTv = null;
    target.phoneRl = null;
    target.identityTv = null;
    target.identityRl = null;
    target.modifyPasswordRl = null;
    target.growthTv = null;

    // Clearing the listeners releases the anonymous classes that hold target, so the views stop
    // referencing the activity.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
  }
}
