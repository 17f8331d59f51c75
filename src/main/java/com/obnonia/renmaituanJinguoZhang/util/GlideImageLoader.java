/*
 * Adapts the image picker's loader interface to Glide. Each picture path is loaded as a file Uri
 * into the view, and the default image shows while loading and on failure.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.obnonia.renmaituanJinguoZhang.R;

import java.io.File;

/**
 * Image loader that the image picker uses to show local pictures, through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not used; Glide sizes the image from the target view itself.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
