/*
 * Stands in for the image picker library's grid screen (com.lzy.imagepicker.ui.ImageGridActivity),
 * which no registry serves. Plain stand-in for the gallery and camera (devices that cannot be had
 * here): it shows nothing and at once finishes. It picks the image files (jpg, jpeg, png, gif, bmp,
 * webp) in the folder named by the system property "imagepicker.dir", in name order, at most
 * ImagePicker's selection limit (one when not in multi mode), and returns them with result code
 * ImagePicker.RESULT_CODE_ITEMS under ImagePicker.EXTRA_RESULT_ITEMS (each ImageItem with name,
 * absolute path and the pixel size read from the file's header). No such folder, or no image in
 * it, finishes with RESULT_CANCELED.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    /** System property naming the folder whose images are "picked". */
    public static final String DIR_PROPERTY = "imagepicker.dir";

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> items = pick();
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }

    private static ArrayList<ImageItem> pick() {
        ArrayList<ImageItem> items = new ArrayList<>();
        String dir = System.getProperty(DIR_PROPERTY);
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files);
        ImagePicker picker = ImagePicker.getInstance();
        // Only multi mode and the selection limit are read from ImagePicker; the crop setting is
        // ignored. Single mode therefore returns the file itself, whereas the library's grid
        // screen, with crop on, opens its crop screen first and returns the cropped image.
        int limit = picker.isMultiMode() ? picker.getSelectLimit() : 1;
        for (File file : files) {
            if (items.size() >= limit) {
                break;
            }
            if (file.isFile() && isImage(file.getName())) {
                ImageItem item = new ImageItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(item.path, bounds);
                item.width = Math.max(bounds.outWidth, 0);
                item.height = Math.max(bounds.outHeight, 0);
                items.add(item);
            }
        }
        return items;
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
