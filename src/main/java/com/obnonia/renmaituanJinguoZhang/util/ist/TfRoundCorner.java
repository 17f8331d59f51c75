/*
 * Glide bitmap transformation that redraws the image into a bitmap of the same size. It paints the
 * image through a shader inside a rounded rectangle, so the corners outside the arc are left
 * undrawn. The output keeps the source size, and outWidth and outHeight are ignored.
 */
package com.obnonia.renmaituanJinguoZhang.util.ist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners of the image (radius 4dp by default).
 */
public class TfRoundCorner extends BitmapTransformation {

    private final float radius;

    public TfRoundCorner(Context context) {
        this(context, 4);
    }

    public TfRoundCorner(Context context, int radiusDp) {
        super(context);
        // Radius in pixels: 4dp at density 2 gives 8px.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // Takes a pooled bitmap of the right size when one is free, and allocates a new one only
        // when the pool has none.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // This is Glide's cache key; including the rounded radius keeps images rounded at
        // different radii apart in the cache.
        return getClass().getName() + Math.round(radius);
    }
}
