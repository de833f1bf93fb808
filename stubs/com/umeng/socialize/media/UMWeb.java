package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng share SDK's UMWeb: a web link with title, thumbnail and description,
 * for a share. Sharing can't run here, so they are not kept.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
