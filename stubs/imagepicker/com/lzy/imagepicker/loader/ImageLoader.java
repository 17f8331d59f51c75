/*
 * Stands in for the image picker library's ImageLoader (com.lzy.imagepicker.loader), which no
 * registry serves: how the picker's screens draw an image file into an ImageView. The stand-in
 * ImageGridActivity shows no images, so it never calls the loader.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
