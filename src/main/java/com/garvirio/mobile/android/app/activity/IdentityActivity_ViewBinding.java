/*
 * Wires IdentityActivity to its layout with ButterKnife's helpers. The constructor looks up nine
 * views by id and stores them in the activity's fields. Clicks on five of them go to the single
 * onViewClicked handler, which must tell them apart by view id. Those five views are also kept
 * here so unbind can detach their listeners. unbind must run once, after binding; a second call
 * throws.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and the null then marks the
   * bindings as already released.
   */
  private IdentityActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners. Each is
   * the same object as the matching activity field.
   */
  private View idCardImgClickView;
  private View driverLicenseImgClickView;
  private View driverLicenseTimeTvClickView;
  private View personImgClickView;
  private View submitTvClickView;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // content. The content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type. A layout change therefore fails here at bind time
    // rather than as a later null.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    // For clickable views the view is found once and then cast, so the field and the listener
    // share one lookup. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.id_card_img, "field 'idCardImg' and method 'onViewClicked'");
    target.idCardImg = Utils.castView(view, R.id.id_card_img, "field 'idCardImg'", ImageView.class);
    idCardImgClickView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward the clicked view to the same method, which switches on its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.driver_license_img, "field 'driverLicenseImg' and method 'onViewClicked'");
    target.driverLicenseImg = Utils.castView(view, R.id.driver_license_img, "field 'driverLicenseImg'", ImageView.class);
    driverLicenseImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driverLicenseNumberEt = Utils.findRequiredViewAsType(source, R.id.driver_license_number_et, "field 'driverLicenseNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.driver_license_time_tv, "field 'driverLicenseTimeTv' and method 'onViewClicked'");
    target.driverLicenseTimeTv = Utils.castView(view, R.id.driver_license_time_tv, "field 'driverLicenseTimeTv'", TextView.class);
    driverLicenseTimeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_img, "field 'personImg' and method 'onViewClicked'");
    target.personImg = Utils.castView(view, R.id.person_img, "field 'personImg'", ImageView.class);
    personImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires submit_tv to be a Button or a subclass; any other widget there throws at
    // bind time.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", Button.class);
    submitTvClickView = view;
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
    IdentityActivity target = this.target;
    // target is cleared right after this check, so any second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later access to them in the activity throws
    // NullPointerException.
    target.tipTv = null;
    target.idCardImg = null;
    target.nameEt = null;
    target.idCardEt = null;
    target.driverLicenseImg = null;
    target.driverLicenseNumberEt = null;
    target.driverLicenseTimeTv = null;
    target.personImg = null;
    target.submitTv = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity
    // through its captured target.
    idCardImgClickView.setOnClickListener(null);
    idCardImgClickView = null;
    driverLicenseImgClickView.setOnClickListener(null);
    driverLicenseImgClickView = null;
    driverLicenseTimeTvClickView.setOnClickListener(null);
    driverLicenseTimeTvClickView = null;
    personImgClickView.setOnClickListener(null);
    personImgClickView = null;
    submitTvClickView.setOnClickListener(null);
    submitTvClickView = null;
  }
}
