/*
 * Works in three steps. initParms reads the path. initView decodes a downsampled bitmap, shows it
 * in the PhotoView and sizes the frame once layout is done. clip maps the frame into bitmap
 * pixels, crops, writes a cache file and returns. mBitmap is the only pixel source shared by these
 * steps, and an unreadable picture ends the screen before anything is shown.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;
import com.obnonia.renmaituanJinguoZhang.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

/**
 * Crops a picture to a square, e.g. for a head portrait. Started with the picture's file path in
 * the extra "path"; the user moves and zooms the picture under the square frame, and the title
 * bar's confirm button saves the part inside the frame as a PNG and returns its file path in
 * "path" with RESULT_OK. Going back returns nothing.
 */
public class ClipActivity extends BaseActivity {
    /** The picture is decoded at most this many pixels on its longer side. */
    private static final int MAX_DECODE_SIZE = 1280;

    private PhotoView mPhotoView;
    private View mClipFrame;
    private Bitmap mBitmap;
    private String mPath;

    @Override
    public int bindLayout() {
        return R.layout.activity_clip;
    }

    @Override
    public void initParms(Bundle parms) {
        // A null path makes decode return null, so the screen closes in initView.
        mPath = parms.getString("path");
    }

    @Override
    public void config(Bundle savedInstanceState) {
        themeStyle = TitleBar.THEME_STYLE.WHITE_STYLE;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initTitleBar("裁剪图片", getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
        mPhotoView = (PhotoView) findViewById(R.id.clip_photo);
        mClipFrame = findViewById(R.id.clip_frame);
        GradientDrawable border = new GradientDrawable();
        // The frame is drawn as a 2 dp white outline with no fill, so the picture shows through
        // it.
        border.setStroke(dp(2), Color.WHITE);
        mClipFrame.setBackgroundDrawable(border);

        mBitmap = decode(mPath);
        if (mBitmap == null) {
            ToolToast.showShort(this, "图片读取失败");
            finish();
            return;
        }
        mPhotoView.setImageBitmap(mBitmap);
        // The frame is a square as wide as the picture area allows, less a margin on each side.
        mPhotoView.post(new Runnable() {
            @Override
            public void run() {
                // post delays this until the view has been measured, when its width and height are
                // real: a 1080 by 1500 px view at density 3 gives 1080 - 2 * 72 = 936 px.
                int side = Math.min(mPhotoView.getWidth(), mPhotoView.getHeight()) - 2 * dp(24);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mClipFrame.getLayoutParams();
                params.width = side;
                params.height = side;
                mClipFrame.setLayoutParams(params);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /** Saves the part of the picture inside the frame and returns its path. */
    private void clip() {
        // This rectangle follows the user's moves and zoom; it is read at tap time so the crop
        // matches what is shown.
        RectF image = mPhotoView.getDisplayRect();
        if (image == null || mBitmap == null) {
            return;
        }
        // Frame and picture are placed in the same parent, so frame coordinates map to bitmap
        // pixels through the picture's displayed rectangle.
        float scale = mBitmap.getWidth() / image.width();
        // Each edge is clamped to the bitmap, so a frame hanging past the picture yields only the
        // overlapping part, and the crop may then be less than square.
        int left = Math.max(0, Math.round((mClipFrame.getLeft() - image.left) * scale));
        int top = Math.max(0, Math.round((mClipFrame.getTop() - image.top) * scale));
        int right = Math.min(mBitmap.getWidth(), Math.round((mClipFrame.getRight() - image.left) * scale));
        int bottom = Math.min(mBitmap.getHeight(), Math.round((mClipFrame.getBottom() - image.top) * scale));
        if (right <= left || bottom <= top) {
            ToolToast.showShort(this, "请将图片移入框内");
            return;
        }
        Bitmap clipped = Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
        // The external cache is used when there is one, else the internal cache; the time-stamped
        // name keeps earlier crops from being overwritten.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File out = new File(dir, "clip_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        // On an IOException the stream is still closed in finally, and no result is set.
        try {
            fos = new FileOutputStream(out);
            clipped.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            ToolToast.showShort(this, "图片保存失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        Intent data = new Intent();
        data.putExtra("path", out.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    /** The picture at path, scaled down by powers of two to at most MAX_DECODE_SIZE; null if unreadable. */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until the longer side fits: a 4000 px side gives 4000 and 2000, both
        // above 1280, then 4000 / 4 = 1000 stops it at 4. For an unreadable file the bounds are
        // -1, the loop ends at once, and the second decode yields null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 24 dp at density 2.75 is 66 + 0.5, which the cast turns
        // into 66.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
