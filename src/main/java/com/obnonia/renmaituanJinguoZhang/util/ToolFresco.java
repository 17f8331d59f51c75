/*
 * Loads images into views with Fresco or Glide. Most methods first resolve a server path the same
 * way: an empty path becomes "", a path containing "http" is used as is, and anything else gets
 * CommonUrl.BASEIMGURL prefixed. getImgUrl is that rule as a standalone method. The Glide methods
 * differ mainly in the placeholder and error drawable, the cropping, a fixed target size, the disk
 * cache strategy, and whether a low-resolution thumbnail is shown first. showRoundImage and the
 * local-file methods skip URL resolution.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.common.CommonUrl;
import com.obnonia.renmaituanJinguoZhang.util.ist.TfRoundCorner;

import java.io.File;

public class ToolFresco {

    /**
     * Fresco显示网络图片
     */
    public static void frescoDisplayImage(SimpleDraweeView simpleDraweeView, String imageUrl) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(imageUrl)) {
            // The check looks for "http" anywhere, so both http and https addresses pass
            // unchanged, while "upload/a.jpg" becomes BASEIMGURL + "upload/a.jpg".
            if (imageUrl.contains("http")) {
                pathth = imageUrl;

            } else {
                pathth = CommonUrl.BASEIMGURL + imageUrl;

            }
        }
        // With an empty url, Uri.parse("") produces an empty Uri, so the view gets no usable
        // source.
        Uri uri = Uri.parse(pathth);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
        simpleDraweeView.setController(controller);
    }

    public static void frescoDisplayLocalImage(SimpleDraweeView simpleDraweeView, String imageUrl) {
        Uri uri = Uri.parse("file://" + imageUrl);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setTapToRetryEnabled(true).build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 显示本地图片
     */
    public static void glideDisplayLocalImage(Context activity, String path, ImageView imageView) {
        // The context must be an Activity or this cast throws. Skipping finishing activities
        // avoids starting a Glide load tied to an activity that is being torn down.
        if (!((Activity) activity).isFinishing()) {
            File file = new File(path);
            // DiskCacheStrategy.ALL keeps both the original and the resized data on disk.
            Glide.with(activity).load(Uri.fromFile(file)).error(R.mipmap.default_img).placeholder(R.mipmap.default_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * glide显示网络图片
     */
    public static void glideDisplayImage(Context activity, String path,
                                         ImageView imageView) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(path)) {
            if (path.contains("http")) {
                pathth = path;

            } else {
                pathth = CommonUrl.BASEIMGURL + path;

            }
        }

        // default_square serves as both placeholder and error image, and dontAnimate stops the
        // fade-in when the image arrives.
        Glide.with(activity).load(pathth).error(R.mipmap.default_square)
                .placeholder(R.mipmap.default_square)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    /**
     * glide显示网络图片
     */
    public static void glideDisplayImage(Context activity, String path,
                                         ImageView imageView, int placeholder) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(path)) {
            if (path.contains("http")) {
                pathth = path;

            } else {
                pathth = CommonUrl.BASEIMGURL + path;

            }
        }

        // The caller's resource id is used both while loading and on failure.
        Glide.with(activity).load(pathth).error(placeholder)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    /**
     * 显示圆角矩形
     */
    public static void showRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        // The url is loaded exactly as given, without the base URL prefix. asBitmap decodes to a
        // bitmap so the TfRoundCorner transformation can be applied, and SOURCE caches only the
        // original download.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .transform(new TfRoundCorner(context)).into(imageView);
    }


    /**
     * glide显示网络图片
     */
    public static void glideLiPinImage(Context activity, String path, ImageView imageView) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(path)) {
            if (path.contains("http")) {
                pathth = path;

            } else {
                pathth = CommonUrl.BASEIMGURL + path;

            }
        }

        // Same loading path as glideDisplayImage, but jifen_lipin is shown while loading and on
        // error.
        Glide.with(activity).load(pathth).error(R.mipmap.jifen_lipin)
                .placeholder(R.mipmap.jifen_lipin)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    /**
     * 显示图片
     */
    public static void glideFullPathImg(Context activity, String path,
                                        ImageView imageView) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(path)) {
            if (path.contains("http")) {
                pathth = path;

            } else {
                pathth = CommonUrl.BASEIMGURL + path;

            }
        }

        // centerCrop fills the view and crops the overflow, unlike glideDisplayImage.
        Glide.with(activity).load(pathth).error(R.mipmap.default_img).centerCrop()
                .placeholder(R.mipmap.default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    public static void glideDetailBigImg(Context activity, String path, ImageView imageView, int itemWidth, int itemHeight) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(path)) {
            if (path.contains("http")) {
                pathth = path;

            } else {
                pathth = CommonUrl.BASEIMGURL + path;

            }
        }

        // override makes Glide decode at itemWidth by itemHeight instead of the view's size, and
        // no disk cache strategy is set here, so Glide's default applies.
        Glide.with(activity).load(pathth).override(itemWidth, itemHeight).centerCrop().error(R.mipmap.default_img).placeholder(R.mipmap.default_img).into(imageView);
    }

    public static void glideDetailBigDefalutImg(Context activity, ImageView imageView) {
        // No real image source is given, so the view only gets default_img through the placeholder
        // and error settings.
        Glide.with(activity).load("").centerCrop().error(R.mipmap.default_img).placeholder(R.mipmap.default_img).into(imageView);
    }


    /**
     * Returns the resolved address without loading anything: "" for an empty url, the url itself
     * if it contains "http", and otherwise BASEIMGURL + url.
     */
    public static String getImgUrl(String url) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(url)) {
            if (url.contains("http")) {
                pathth = url;

            } else {
                pathth = CommonUrl.BASEIMGURL + url;

            }
        }

        return pathth;
    }

    public static void glideLepinBigImg(Context activity, String path, int defalutResId, ImageView imageView, int itemWidth, int itemHeight) {

        Glide.with(activity)
                .load(getImgUrl(path))
                .override(itemWidth, itemHeight)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.1f)
                .placeholder(defalutResId)
                .error(defalutResId)
                .into(imageView);
    }
    /**
     * Same as the overload above but without a fixed size, so Glide sizes the image to the view.
     */
    public static void glideLepinBigImg(Context activity, String path, int defalutResId, ImageView imageView) {

        Glide.with(activity)
                .load(getImgUrl(path))
                .thumbnail(0.1f)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defalutResId)
                .error(defalutResId)
                .into(imageView);
    }

    /**
     * glide显示网络图片
     * 热门城市
     */
    public static void glideHotPathImg(Context activity, String path, ImageView imageView) {
        String pathth = "";
        if (ToolValidate.isNotEmpty(path)) {
            if (path.contains("http")) {
                pathth = path;

            } else {
                pathth = CommonUrl.BASEIMGURL + path;

            }
        }

        // hot_default is used while loading and on error, with center cropping.
        Glide.with(activity).load(pathth).error(R.mipmap.hot_default).centerCrop()
                .placeholder(R.mipmap.hot_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }
}
