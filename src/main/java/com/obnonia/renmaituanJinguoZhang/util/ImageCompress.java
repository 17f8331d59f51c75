/*
 * Reads the image twice through the content resolver: first only its size, to choose a
 * power-of-two sample factor, then the scaled-down pixels. The bitmap is then encoded as JPEG at
 * falling quality until it fits the limit, written to savePath and returned. When an ImageView is
 * given, the bitmap is also posted to it.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 工具--图片压缩: reads an image, scales it to at most 1280 pixels a side, and saves it as a JPEG of
 * at most maxSizeKb kilobytes (quality lowered in steps of 10, not below 10).
 */
public class ImageCompress {

    private static final int MAX_SIDE = 1280;

    public static Bitmap getBitmapFormUri(Context context, Uri uri, String savePath, int maxSizeKb) throws IOException {
        return getBitmapFormUri(context, uri, savePath, maxSizeKb, null);
    }

    /** As above, and shows the result in imageView when one is given. */
    public static Bitmap getBitmapFormUri(Context context, Uri uri, String savePath, int maxSizeKb, ImageView imageView) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded here and no pixels are loaded, so even a large photo costs
        // little memory at this step.
        bounds.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        int sample = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2 = 2000 are still over 1280, while 4000/4 =
        // 1000 is not, so sample is 4 and the decoded image is about 1000x750. Halving can land
        // well below 1280.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Sizes are whole kilobytes rounded down, so 1023 bytes count as 0. If quality 10 still
        // exceeds the limit, that larger result is saved anyway.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // An existing file is overwritten, and a missing folder makes FileOutputStream throw an
        // IOException.
        FileOutputStream file = new FileOutputStream(savePath);
        try {
            out.writeTo(file);
        } finally {
            file.close();
        }
        if (imageView != null) {
            // callers compress on a worker thread: the view is set on its own thread
            final ImageView view = imageView;
            final Bitmap shown = bitmap;
            // post runs after this method returns, so the caller gets the bitmap before it is on
            // screen.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(shown);
                }
            });
        }
        return bitmap;
    }
}
