/*
 * Opens ToolShareDialog's chooser on a bare activity and checks two outcomes of sharing to Wechat.
 * Tapping the wx button in the test environment ends in a cancelled-share toast and closes the
 * chooser. A failure reported to SharePlatformActionListener shows the error's message and leaves
 * the chooser open. The main looper is idled after each step because the toast and the dismissal
 * are handled there.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnonia.renmaituanJinguoZhang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing from the chooser: a cancelled or finished share closes it, a failed one keeps it open. */
@RunWith(RobolectricTestRunner.class)
public class ToolShareSDKTest {

    @Test
    public void aCancelledShareClosesTheChooserAndAFailedOneKeepsItOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ToolShareDialog(activity, "https://share.example/p/1", "新品", "", "快来看看").showDialog();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        chooser.findViewById(R.id.wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消了Wechat分享操作", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isShowing());

        // The chooser is shown again so that the second check can see it stay open.
        chooser.show();
        ToolShareSDK shareSDK = ToolShareSDK.gainInstance().init(activity);
        Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);
        // The listener is an inner class of ToolShareSDK, bound to the chooser it may close;
        // onError is called directly with an exception whose message the toast quotes.
        shareSDK.new SharePlatformActionListener(chooser).onError(wechat, Platform.ACTION_SHARE, new RuntimeException("网络超时"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败，原因：网络超时", ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isShowing());
    }
}
