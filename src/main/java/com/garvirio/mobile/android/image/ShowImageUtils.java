package com.garvirio.mobile.android.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads remote images into ImageViews with Glide. The placeholder shows while loading and stays
 * when the url is empty or fails.
 */
public class ShowImageUtils {

    /**
     * Plain load. Clears any grey filter a reused view got from showImageViewGray.
     */
    public static void showImageView(Context context, int placeholder, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        imageView.clearColorFilter();
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Load cropped to a circle, as for head portraits.
     */
    public static void showImageViewToCircle(Context context, int placeholder, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        imageView.clearColorFilter();
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Plain load shown in greyscale, for items not yet unlocked.
     */
    public static void showImageViewGray(Context context, int placeholder, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Glide refuses a destroyed activity, so such loads are skipped.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
