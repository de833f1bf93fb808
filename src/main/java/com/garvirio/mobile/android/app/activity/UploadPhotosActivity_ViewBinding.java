/*
 * Stores the ListView with id listView, found under the decor view or a given root, in
 * UploadPhotosActivity's listView field. It throws if that view is missing or of another type, and
 * unbind drops the reference.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

/**
 * Binds the UploadPhotosActivity views to its fields. unbind reverses this.
 */
public class UploadPhotosActivity_ViewBinding implements Unbinder {
  private UploadPhotosActivity target;

  @UiThread
  public UploadPhotosActivity_ViewBinding(UploadPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotosActivity_ViewBinding(UploadPhotosActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotosActivity target = this.target;
    // Guards against double unbinding: target is nulled on the first call, and the next call stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
