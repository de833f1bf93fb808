/*
 * Finds CaptureActivity's preview surface and its two tappable rows in the activity's view tree,
 * and stores the surface in its field. Clicks on both rows go to onViewClicked along with the
 * clicked view, and that method tells them apart by id. unbind clears the field and both
 * listeners, and throws if called twice.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the preview surface and sends the input-code and torch clicks to onViewClicked.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * This field and the next keep the clicked rows only so unbind can detach their listeners.
   */
  private View inputCodeLlClickView;

  private View lightingLlClickView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.input_code_ll, "method 'onViewClicked'");
    inputCodeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lighting_ll, "method 'onViewClicked'");
    lightingLlClickView = view;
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
    CaptureActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;

    inputCodeLlClickView.setOnClickListener(null);
    inputCodeLlClickView = null;
    lightingLlClickView.setOnClickListener(null);
    lightingLlClickView = null;
  }
}
