/*
 * Looks up the views of MainActivity's layout by resource id, stores each one in a field of the
 * activity, and sends clicks on 22 of them to the activity's single onViewClicked method. The
 * two-argument constructor does all the lookups and wiring in one pass. unbind later undoes this
 * by nulling the activity's 42 view fields and detaching every listener. Each clickable view is
 * also kept in a field here, because the activity's own fields are cleared first and the listeners
 * must still be reachable to remove. The activity's view fields hold these views only from the
 * constructor until unbind, and unbind can succeed only once.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Not final so unbind can null it; a null value marks the binding as already cleared and makes a
   * second unbind throw.
   */
  private MainActivity target;

  /**
   * Each ...ClickView field keeps the same View object that was cast into the activity's field, so
   * unbind can still reach it to remove its listener after the activity's fields are nulled.
   */
  private View tvRenzhengClickView;

  private View myLocationClickView;

  private View contactServiceClickView;

  private View userGuideClickView;

  private View violationInquiryClickView;

  private View leftButtomLlClickView;

  private View rightButtomLlClickView;

  private View centerTvClickView;

  private View personRlClickView;

  private View myOrderTvClickView;

  private View myWalletTvClickView;

  private View serviceCenterTvClickView;

  private View inviteFriendTvClickView;

  private View messageCenterTvClickView;

  private View loginOutClickView;

  private View userServiceTvClickView;

  private View cancelOrderTvClickView;

  private View contactDriverTvClickView;

  private View cityImgClickView;

  private View myRefreshClickView;

  private View versionNumberTvClickView;

  private View memberCenterTvClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window, drawer layout included; the content view must already be set or the first lookup
   * throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only beneath source. An id that is not found there makes the lookup throw
   * IllegalStateException, with the quoted field description in the message. A view of the wrong
   * class also throws. Nothing is rolled back, so a failure midway leaves the earlier fields
   * assigned and their listeners attached.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, from its lookup to its listener setup.
    View view;
    // Display-only views are found and cast in one call and get no listener.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvRenzhengTip = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_tip, "field 'tvRenzhengTip'", TextView.class);
    // Clickable views take two steps, an untyped lookup and then a cast, so the same View can also
    // be saved for listener removal; the description naming field and handler appears only in a
    // failure message.
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onViewClicked'");
    // castView checks the class, so a layout view of another type fails with an
    // IllegalStateException naming the field rather than with a bare ClassCastException.
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    // Saved because unbind clears the activity's field before it removes the listener.
    tvRenzhengClickView = view;
    // The library's debouncing listener shares one enabled flag across all its instances and
    // re-enables it by posting to the view. After one accepted click, any other click on these
    // views is dropped until that post runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same handler, so the passed view, for example the
        // one with id R.id.my_location, is the only thing that tells which control was tapped.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_location, "field 'myLocation' and method 'onViewClicked'");
    target.myLocation = Utils.castView(view, R.id.my_location, "field 'myLocation'", ImageView.class);
    myLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service, "field 'contactService' and method 'onViewClicked'");
    target.contactService = Utils.castView(view, R.id.contact_service, "field 'contactService'", ImageView.class);
    contactServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_guide, "field 'userGuide' and method 'onViewClicked'");
    target.userGuide = Utils.castView(view, R.id.user_guide, "field 'userGuide'", ImageView.class);
    userGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.violation_inquiry, "field 'violationInquiry' and method 'onViewClicked'");
    target.violationInquiry = Utils.castView(view, R.id.violation_inquiry, "field 'violationInquiry'", ImageView.class);
    violationInquiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The left bottom image and text get no listener of their own; only leftButtomLl, bound next,
    // receives clicks.
    target.leftButtomImg = Utils.findRequiredViewAsType(source, R.id.left_buttom_img, "field 'leftButtomImg'", ImageView.class);
    target.leftButtomTv = Utils.findRequiredViewAsType(source, R.id.left_buttom_tv, "field 'leftButtomTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_buttom_ll, "field 'leftButtomLl' and method 'onViewClicked'");
    target.leftButtomLl = Utils.castView(view, R.id.left_buttom_ll, "field 'leftButtomLl'", LinearLayout.class);
    leftButtomLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the left side: the image and text are display-only, and the listener goes on
    // rightButtomLl alone.
    target.rightButtomImg = Utils.findRequiredViewAsType(source, R.id.right_buttom_img, "field 'rightButtomImg'", ImageView.class);
    target.rightButtomTv = Utils.findRequiredViewAsType(source, R.id.right_buttom_tv, "field 'rightButtomTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_buttom_ll, "field 'rightButtomLl' and method 'onViewClicked'");
    target.rightButtomLl = Utils.castView(view, R.id.right_buttom_ll, "field 'rightButtomLl'", LinearLayout.class);
    rightButtomLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_tv, "field 'centerTv' and method 'onViewClicked'");
    target.centerTv = Utils.castView(view, R.id.center_tv, "field 'centerTv'", TextView.class);
    centerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Head image, phone text and verification text are display-only; personRl, bound next, is the
    // clickable one in this group.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.identityVerificationTv = Utils.findRequiredViewAsType(source, R.id.identity_verification_tv, "field 'identityVerificationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_rl, "field 'personRl' and method 'onViewClicked'");
    target.personRl = Utils.castView(view, R.id.person_rl, "field 'personRl'", RelativeLayout.class);
    personRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_tv, "field 'myOrderTv' and method 'onViewClicked'");
    target.myOrderTv = Utils.castView(view, R.id.my_order_tv, "field 'myOrderTv'", TextView.class);
    myOrderTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_tv, "field 'myWalletTv' and method 'onViewClicked'");
    target.myWalletTv = Utils.castView(view, R.id.my_wallet_tv, "field 'myWalletTv'", TextView.class);
    myWalletTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_center_tv, "field 'serviceCenterTv' and method 'onViewClicked'");
    target.serviceCenterTv = Utils.castView(view, R.id.service_center_tv, "field 'serviceCenterTv'", TextView.class);
    serviceCenterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_tv, "field 'inviteFriendTv' and method 'onViewClicked'");
    target.inviteFriendTv = Utils.castView(view, R.id.invite_friend_tv, "field 'inviteFriendTv'", TextView.class);
    inviteFriendTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_tv, "field 'messageCenterTv' and method 'onViewClicked'");
    target.messageCenterTv = Utils.castView(view, R.id.message_center_tv, "field 'messageCenterTv'", TextView.class);
    messageCenterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service_tv, "field 'userServiceTv' and method 'onViewClicked'");
    target.userServiceTv = Utils.castView(view, R.id.user_service_tv, "field 'userServiceTv'", TextView.class);
    userServiceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Order detail views; of this group only cancelOrderTv and contactDriverTv receive clicks.
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_tv, "field 'cancelOrderTv' and method 'onViewClicked'");
    target.cancelOrderTv = Utils.castView(view, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    cancelOrderTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_driver_tv, "field 'contactDriverTv' and method 'onViewClicked'");
    target.contactDriverTv = Utils.castView(view, R.id.contact_driver_tv, "field 'contactDriverTv'", TextView.class);
    contactDriverTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Containers and status views bound as plain fields; none gets a listener, so none has a
    // ...ClickView field here.
    target.sendCarRl = Utils.findRequiredViewAsType(source, R.id.send_car_rl, "field 'sendCarRl'", RelativeLayout.class);
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
    target.identityVerificationImg = Utils.findRequiredViewAsType(source, R.id.identity_verification_img, "field 'identityVerificationImg'", ImageView.class);
    target.layoutRenzheng = Utils.findRequiredViewAsType(source, R.id.layout_renzheng, "field 'layoutRenzheng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.city_img, "field 'cityImg' and method 'onViewClicked'");
    target.cityImg = Utils.castView(view, R.id.city_img, "field 'cityImg'", ImageView.class);
    cityImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_refresh, "field 'myRefresh' and method 'onViewClicked'");
    target.myRefresh = Utils.castView(view, R.id.my_refresh, "field 'myRefresh'", ImageView.class);
    myRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // orderTimeImg sits between two clickable lookups but is display-only, like the other order
    // time view.
    target.orderTimeImg = Utils.findRequiredViewAsType(source, R.id.order_time_img, "field 'orderTimeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.version_number_tv, "field 'versionNumberTv' and method 'onViewClicked'");
    target.versionNumberTv = Utils.castView(view, R.id.version_number_tv, "field 'versionNumberTv'", TextView.class);
    versionNumberTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.renzhengImg = Utils.findRequiredViewAsType(source, R.id.renzheng_img, "field 'renzhengImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_center_tv, "field 'memberCenterTv' and method 'onViewClicked'");
    target.memberCenterTv = Utils.castView(view, R.id.member_center_tv, "field 'memberCenterTv'", TextView.class);
    memberCenterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound last and without a listener, so unbind only nulls it in the activity and has no
    // listener to remove for it.
    target.identityVerificationLl = Utils.findRequiredViewAsType(source, R.id.identity_verification_ll, "field 'identityVerificationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    MainActivity target = this.target;
    // Guards against a second call: after the first unbind the field is null, so calling again
    // throws this clear message instead of failing on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so this binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    // All 42 view fields set in the constructor are nulled, clickable or not, so the activity
    // keeps no views after unbind.
    target.drawerLayout = null;
    target.tvRenzhengTip = null;
    target.tvRenzheng = null;
    target.myLocation = null;
    target.contactService = null;
    target.userGuide = null;
    target.violationInquiry = null;
    target.leftButtomImg = null;
    target.leftButtomTv = null;
    target.leftButtomLl = null;
    target.rightButtomImg = null;
    target.rightButtomTv = null;
    target.rightButtomLl = null;
    target.centerTv = null;
    target.ivHead = null;
    target.tvPhone = null;
    target.identityVerificationTv = null;
    target.personRl = null;
    target.myOrderTv = null;
    target.myWalletTv = null;
    target.serviceCenterTv = null;
    target.inviteFriendTv = null;
    target.messageCenterTv = null;
    target.loginOut = null;
    target.userServiceTv = null;
    target.orderTimeTv = null;
    target.carImg = null;
    target.carTypeTv = null;
    target.sendTimeTv = null;
    target.cancelOrderTv = null;
    target.contactDriverTv = null;
    target.sendCarRl = null;
    target.mainRl = null;
    target.identityVerificationImg = null;
    target.layoutRenzheng = null;
    target.cityImg = null;
    target.myRefresh = null;
    target.orderTimeImg = null;
    target.versionNumberTv = null;
    target.renzhengImg = null;
    target.memberCenterTv = null;
    target.identityVerificationLl = null;

    // Removing each listener drops the anonymous listener, which holds the activity; nulling the
    // saved view then releases it from this binding. These 22 pairs match the 22 listeners set in
    // the constructor.
    tvRenzhengClickView.setOnClickListener(null);
    tvRenzhengClickView = null;
    myLocationClickView.setOnClickListener(null);
    myLocationClickView = null;
    contactServiceClickView.setOnClickListener(null);
    contactServiceClickView = null;
    userGuideClickView.setOnClickListener(null);
    userGuideClickView = null;
    violationInquiryClickView.setOnClickListener(null);
    violationInquiryClickView = null;
    leftButtomLlClickView.setOnClickListener(null);
    leftButtomLlClickView = null;
    rightButtomLlClickView.setOnClickListener(null);
    rightButtomLlClickView = null;
    centerTvClickView.setOnClickListener(null);
    centerTvClickView = null;
    personRlClickView.setOnClickListener(null);
    personRlClickView = null;
    myOrderTvClickView.setOnClickListener(null);
    myOrderTvClickView = null;
    myWalletTvClickView.setOnClickListener(null);
    myWalletTvClickView = null;
    serviceCenterTvClickView.setOnClickListener(null);
    serviceCenterTvClickView = null;
    inviteFriendTvClickView.setOnClickListener(null);
    inviteFriendTvClickView = null;
    messageCenterTvClickView.setOnClickListener(null);
    messageCenterTvClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    userServiceTvClickView.setOnClickListener(null);
    userServiceTvClickView = null;
    cancelOrderTvClickView.setOnClickListener(null);
    cancelOrderTvClickView = null;
    contactDriverTvClickView.setOnClickListener(null);
    contactDriverTvClickView = null;
    cityImgClickView.setOnClickListener(null);
    cityImgClickView = null;
    myRefreshClickView.setOnClickListener(null);
    myRefreshClickView = null;
    versionNumberTvClickView.setOnClickListener(null);
    versionNumberTvClickView = null;
    // Last pair. A clickable binding added to the constructor needs a matching pair here, or its
    // listener stays attached after unbind.
    memberCenterTvClickView.setOnClickListener(null);
    memberCenterTvClickView = null;
  }
}
