/*
 * Connects InviteActivity's code text view and three share image views to its layout, and sends
 * clicks on the images to onViewClicked. The image views are kept so unbind can remove their
 * listeners. unbind nulls the activity's four view fields and may run only once.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InviteActivity target;

  private View wechatImgClickView;
  private View friendImgClickView;
  private View qqImgClickView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Looks views up across the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when invite_code_tv is absent or is not a
    // TextView.
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_img, "field 'wechatImg' and method 'onViewClicked'");
    target.wechatImg = Utils.castView(view, R.id.wechat_img, "field 'wechatImg'", ImageView.class);
    wechatImgClickView = view;
    // Debounced listener: a click close behind the previous one is dropped, so one rapid double
    // tap starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_img, "field 'friendImg' and method 'onViewClicked'");
    target.friendImg = Utils.castView(view, R.id.friend_img, "field 'friendImg'", ImageView.class);
    friendImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_img, "field 'qqImg' and method 'onViewClicked'");
    target.qqImg = Utils.castView(view, R.id.qq_img, "field 'qqImg'", ImageView.class);
    qqImgClickView = view;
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
    InviteActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeTv = null;
    target.wechatImg = null;
    target.friendImg = null;
    target.qqImg = null;

    // Removing the listeners releases the activity reference each listener captured.
    wechatImgClickView.setOnClickListener(null);
    wechatImgClickView = null;
    friendImgClickView.setOnClickListener(null);
    friendImgClickView = null;
    qqImgClickView.setOnClickListener(null);
    qqImgClickView = null;
  }
}
