package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the UMeng share SDK's UMImage: a picture, by URL, for a share. Sharing can't run
 * here, so it is not kept.
 */
public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
