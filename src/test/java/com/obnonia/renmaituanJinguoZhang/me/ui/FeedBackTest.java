/*
 * Exercises the feedback form under Robolectric. It covers the local checks on content and phone,
 * picking a picture, uploading it into a temporary directory the OSS client property points at,
 * and posting the form with the picture's object key in pictureOne. The upload has to complete
 * before the form is posted. setUp sets the token and user id globally and registers a success
 * answer. The last two tests check recovery from a failed upload and from a refused post.
 */
package com.obnonia.renmaituanJinguoZhang.me.ui;

import android.widget.EditText;

import com.alibaba.sdk.android.oss.OSSClient;
import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.util.MD5Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.pickImages;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.pictures;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feedback: the text and phone rules, and a feedback whose picture is uploaded before the form is sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    /**
     * Directory the upload writes into. The first test reads the uploaded bytes back from it under
     * the object key.
     */
    private File oss;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-fb";
        ConstantUtil.USERID = "13800138000";
        oss = Files.createTempDirectory("oss").toFile();
        // Set before any screen starts. tearDown clears it so later test classes are not
        // redirected.
        System.setProperty(OSSClient.DIR_PROPERTY, oss.getAbsolutePath());
        TestBackend.answer("POST", "uaa/api/feed-backs", "{\"message\":\"感谢反馈\"}");
    }

    @After
    public void tearDown() {
        System.clearProperty(OSSClient.DIR_PROPERTY);
    }

    @Test
    public void feedbackWithAPictureUploadsItAndSendsTheForm() throws Exception {
        final FeedBackActivity screen = start(FeedBackActivity.class, null);
        // Empty content is refused first.
        screen.findViewById(R.id.btn_feed_submit).performClick();
        assertEquals(screen.getString(R.string.input_feedback_msg), toast());
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("  打开就闪退  ");
        ((EditText) screen.findViewById(R.id.feedback_phone)).setText("12345");
        screen.findViewById(R.id.btn_feed_submit).performClick();
        // A five-digit phone fails the phone check, and nothing is posted.
        assertEquals(screen.getString(R.string.telephone_error), toast());
        assertNull(TestBackend.last("/uaa/api/feed-backs"));

        File pictures = pictures("crash.png");
        screen.findViewById(R.id.selectImageButton).performClick();
        pickImages(screen, pictures);
        ((EditText) screen.findViewById(R.id.feedback_phone)).setText("");
        screen.findViewById(R.id.btn_feed_submit).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        JSONObject sent = new JSONObject(TestBackend.last("/uaa/api/feed-backs").body);
        // Surrounding spaces in the content are trimmed before sending.
        assertEquals("打开就闪退", sent.getString("content"));
        // userId comes from ConstantUtil.USERID.
        assertEquals("13800138000", sent.getString("userId"));
        String key = sent.getString("pictureOne");
        // The key starts with image/, then the MD5 of the user id and a slash, and ends with an
        // underscore plus the file name.
        assertTrue(key, key.startsWith("image/" + MD5Utils.getMd5Value("13800138000") + "/")
                && key.endsWith("_crash.png"));
        // A byte-for-byte match proves the picked file itself landed under that key.
        assertArrayEquals(Files.readAllBytes(new File(pictures, "crash.png").toPath()),
                Files.readAllBytes(new File(oss, key).toPath()));
        assertEquals("Bearer tok-fb", TestBackend.last("/uaa/api/feed-backs").authorization);
        assertEquals("感谢反馈", toast());
    }

    @Test
    public void aFailedPictureUploadIsToldAndSubmitCanBeTappedAgain() throws Exception {
        final FeedBackActivity screen = start(FeedBackActivity.class, null);
        File pictures = pictures("gone.png");
        screen.findViewById(R.id.selectImageButton).performClick();
        pickImages(screen, pictures);
        // Deleting the picked file before submit makes the upload fail at send time.
        new File(pictures, "gone.png").delete();
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("上传不了");
        screen.findViewById(R.id.btn_feed_submit).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getString(R.string.save_feedback_error).equals(toast());
            }
        });
        // After the error the button is tappable again and the latest dialog is closed, while the
        // form was never posted.
        assertTrue(screen.findViewById(R.id.btn_feed_submit).isClickable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(TestBackend.last("/uaa/api/feed-backs"));
    }

    @Test
    public void aRetryAfterTheServerRefusedSendsThePictureOnce() throws Exception {
        // reset drops the answer registered in setUp, so the first post is refused.
        TestBackend.reset(); // no answer yet: the server refuses the first submit
        final FeedBackActivity screen = start(FeedBackActivity.class, null);
        screen.findViewById(R.id.selectImageButton).performClick();
        pickImages(screen, pictures("crash.png"));
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("打开就闪退");
        screen.findViewById(R.id.btn_feed_submit).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getString(R.string.save_feedback_error).equals(toast());
            }
        });
        // With the answer registered, the second tap succeeds and the screen finishes.
        TestBackend.answer("POST", "uaa/api/feed-backs", "{\"message\":\"感谢反馈\"}");
        screen.findViewById(R.id.btn_feed_submit).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        String key = new JSONObject(TestBackend.last("/uaa/api/feed-backs").body).getString("pictureOne");
        // No comma in pictureOne: after the retry the one picture is still sent as a single key.
        assertFalse(key, key.contains(","));
    }
}
