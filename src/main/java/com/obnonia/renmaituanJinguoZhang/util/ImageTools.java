/*
 * Converts between image forms: Base64 text to a Bitmap, and an image Uri to a file path on disk
 * by asking the media provider for its data column.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

/**
 * 工具--图片
 */
public class ImageTools {

    /**
     * Decodes a Base64 image (an optional "data:image/...;base64," prefix is dropped). Returns
     * null when the text is not an image.
     */
    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        String data = string;
        // Only the text after the first "base64," is kept, and text without that marker is decoded
        // whole.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Bad Base64 makes decode throw IllegalArgumentException, which is caught below. Bytes
            // that are not an image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** File path of a file:// or content:// image Uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Other Uris are queried for MediaStore's DATA column, and a provider without that
            // column makes getColumnIndexOrThrow throw.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            // The cursor is closed on every path, including the early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
