/*
 * Draws QR codes with zxing. encode asks QRCodeWriter for a size x size bit matrix and copies it
 * into an ARGB bitmap. The logo variant encodes at the highest correction level, then paints the
 * logo over the centre of that bitmap. Empty or null content and encoding errors give null.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 工具--二维码 (zxing). Returns null when the text cannot be encoded.
 */
public class ToolQRCode {

    private static final int DEFAULT_SIZE = 500;

    /** A size x size QR code of content, black on white. */
    public static Bitmap createQRCode(String content, int size) {
        // Medium correction leaves more room for data than the level H that the logo variant uses.
        return encode(content, size, ErrorCorrectionLevel.M);
    }

    /** A 500 x 500 QR code with the logo in the middle. */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        return createQRCodeWithLogo(content, DEFAULT_SIZE, logo);
    }

    /**
     * A size x size QR code with the logo drawn over the middle fifth. The high error correction
     * level keeps the code readable under the logo.
     */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        Bitmap qr = encode(content, size, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            return qr;
        }
        // The bitmap from encode is mutable, which a Canvas needs in order to draw into it.
        Canvas canvas = new Canvas(qr);
        // For size 500 the logo is a 100 px square from 200 to 300 on both axes; integer division
        // rounds the size down.
        int logoSize = size / 5;
        int left = (size - logoSize) / 2;
        canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return qr;
    }

    private static Bitmap encode(String content, int size, ErrorCorrectionLevel level) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A quiet zone of one module around the code, instead of zxing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // One int per pixel in row order, at index y * size + x: a 500 code needs 250,000.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
