/*
 * Stand-in for Umeng's com.umeng.socialize.media.UMImage: an image (here a drawable resource)
 * attached to a share, with its compression settings and thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Context mContext;
    private final int mResId;
    private UMImage mThumb;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
