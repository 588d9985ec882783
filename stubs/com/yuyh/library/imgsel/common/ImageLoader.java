/*
 * Stand-in for the image selector's com.yuyh.library.imgsel.common.ImageLoader: how the picker
 * draws an image file into an ImageView (the app supplies one built on Glide).
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
