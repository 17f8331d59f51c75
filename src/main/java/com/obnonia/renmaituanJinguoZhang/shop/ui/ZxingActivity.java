/*
 * Reads a QR code from a picture the user picks, rather than from a live camera. doBusiness opens
 * the image picker as soon as the screen is set up, and the title bar button opens it again after
 * a failed try. onActivityResult takes the first picked image and hands its path to decodeQRCode,
 * which turns the file into a bitmap, then into luminance data, and runs the zxing QR reader on
 * it. A hit finishes the screen with the text; a miss keeps it open and says so both in the hint
 * view and in a toast.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.base.BaseActivity;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR code scanner. The code is read (zxing) from a picture taken from the image picker, which
 * opens at once and again from the title bar's album button. A decoded code finishes the screen
 * with result code 2 and the code's text in the "ID" extra; a picture without a code leaves the
 * screen open with a notice.
 */
public class ZxingActivity extends BaseActivity {

    /**
     * The result code the callers check for a scanned code.
     */
    private static final int RESULT_SCAN_OK = 2;
    /**
     * Marks the picker's answer in onActivityResult, so results for any other request are ignored.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 101;

    /**
     * Bound in initView; onActivityResult writes the "no code found" notice into it.
     */
    private TextView zxingHint;

    @Override
    public int bindLayout() {
        return R.layout.activity_zxing;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The album button lets the user try another picture after a miss without leaving the
        // screen.
        initTitleBar("扫一扫", "相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        zxingHint = (TextView) findViewById(R.id.zxing_hint);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Opens the picker as soon as the screen starts, so the user lands straight in the
        // gallery.
        pickImage();
    }

    private void pickImage() {
        // ImagePicker is a shared instance, so single-image and no-crop modes are set again each
        // time, in case another screen changed them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent fails this test, and the screen then stays open
        // unchanged.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            // The picker sends its selection as a serializable ArrayList of ImageItem; the cast is
            // unchecked.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // Only the first picked image is decoded; multi mode is off, so at most one is
                // expected.
                String code = decodeQRCode(images.get(0).path);
                if (code != null) {
                    Intent intent = new Intent();
                    intent.putExtra("ID", code);
                    // The text travels in the "ID" extra under result code 2, and finish returns
                    // it to the caller at once.
                    setResult(RESULT_SCAN_OK, intent);
                    finish();
                } else {
                    zxingHint.setText("未发现二维码");
                    ToolToast.showShort(this, "未发现二维码");
                }
            }
        }
    }

    /**
     * The text of the QR code in the picture at path, or null when the file is no picture or holds
     * no readable QR code.
     */
    private String decodeQRCode(String path) {
        // decodeFile returns null when the file is missing or is not a decodable image, and that
        // becomes "no code".
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000 by 1000 picture needs a million-entry array.
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows lie back to back in the array, as
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the colour pixels into black and white using local thresholds
        // before the reader looks for the code.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER spends more time searching for a code, and UTF-8 is the character set used to
        // read its text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // ReaderException covers a code that is not found, a failed checksum and a bad format,
            // and all of them give null.
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
