/*
 * Writes a 200 by 200 PNG, with or without a QR code, into a temporary folder. It points the image
 * picker at that folder through a system property and starts ZxingActivity. The picker's result is
 * then relayed back to the scanner. A readable code finishes the scanner with result code 2 and
 * the text under "ID"; a picture without one leaves the scanner open with a hint.
 */
package com.obnonia.renmaituanJinguoZhang.shop.ui;

import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obnonia.renmaituanJinguoZhang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning: the QR code in a picture from the picker is read and handed back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ZxingActivityTest {

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared to keep later pickers from reading this
        // test's folder.
        System.clearProperty(ImageGridActivity.DIR_PROPERTY);
    }

    /** A folder holding one picture, with a QR code of text, or blank when text is null. */
    public static File pictures(String text) throws Exception {
        File dir = Files.createTempDirectory("pictures").toFile();
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // With null text the matrix stays null and every pixel is written white, which leaves a
        // picture with no code.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Dark modules are black and everything else is white. One matrix cell maps to one
                // pixel at the same x and y.
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", new File(dir, "scan.png"));
        return dir;
    }

    /** Starts the scanner and hands it what the picker returns. */
    public static ZxingActivity scan(File dir) {
        // The folder must be set before the picker is built, because the picker's result is read
        // straight after create().
        System.setProperty(ImageGridActivity.DIR_PROPERTY, dir.getAbsolutePath());
        ZxingActivity scanner = Robolectric.buildActivity(ZxingActivity.class).setup().get();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // Only create() is run on the picker; its result code and intent are read right after.
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).create().get();
        // The scanner receives the picker's outcome as the platform would deliver an activity
        // result.
        shadowOf(scanner).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return scanner;
    }

    @Test
    public void theCodeInAPictureIsReturnedToTheCaller() throws Exception {
        ZxingActivity scanner = scan(pictures("SHOP-ORDER-42"));
        assertTrue(scanner.isFinishing());
        // Code 2 with "ID" is the contract StoreInsideActivityTest relies on when it feeds scans
        // back.
        assertEquals(2, shadowOf(scanner).getResultCode());
        assertEquals("SHOP-ORDER-42", shadowOf(scanner).getResultIntent().getStringExtra("ID"));
    }

    @Test
    public void aPictureWithoutACodeKeepsTheScannerOpen() throws Exception {
        ZxingActivity scanner = scan(pictures(null));
        assertFalse(scanner.isFinishing());
        // With no code found, the scanner stays open and shows "未发现二维码" in its hint.
        assertEquals("未发现二维码", ((TextView) scanner.findViewById(R.id.zxing_hint)).getText().toString());
    }
}
