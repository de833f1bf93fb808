package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the AMap SDK's marker image. It keeps what it was made from (a resource id, a
 * bitmap or a view); nothing is rendered.
 */
public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final View view;

    BitmapDescriptor(int resourceId, Bitmap bitmap, View view) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
    }

    /**
     * Null unless the descriptor was made from a bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
