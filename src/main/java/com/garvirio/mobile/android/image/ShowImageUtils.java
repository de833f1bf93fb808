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
        imageView.clearColorFilter();
        load(context, url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * Load cropped to a circle, as for head portraits.
     */
    public static void showImageViewToCircle(Context context, int placeholder, String url, ImageView imageView) {
        imageView.clearColorFilter();
        load(context, url, imageView, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    /**
     * Plain load shown in greyscale, for items not yet unlocked.
     */
    public static void showImageViewGray(Context context, int placeholder, String url, ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        load(context, url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /**
     * Glide refuses a destroyed activity, so such loads are skipped.
     */
    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
