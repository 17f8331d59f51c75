/*
 * Opens the "我的分享" screen twice. The first time no share reply is registered, so loading fails and
 * only the error toast appears; a QQ tap then shares nothing. The second time a reply is
 * registered, so the QR image becomes a bitmap. Then each share button ends in a cancellation
 * toast, and the screen stays open.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.TestBackend;
import com.obnonia.renmaituanJinguoZhang.common.ConstantUtil;
import com.obnonia.renmaituanJinguoZhang.me.ui.MyShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.start;
import static com.obnonia.renmaituanJinguoZhang.me.MeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing the invitation from "我的分享": QQ goes through the one-tap share, WeChat straight to its
 * platform; the share stand-in cancels every share, and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class OnekeyShareTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        ConstantUtil.TOKEN = "tok-share";
        // The user icon is left empty before either screen opens.
        ConstantUtil.USERICON = "";
    }

    @Test
    public void invitationShareEndsCancelled() throws Exception {
        final MyShareActivity failed = start(MyShareActivity.class, null);
        // No reply exists for uaa/api/share yet, so the test waits for the load-failure toast
        // rather than for a QR image.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed.getString(R.string.get_share_error).equals(toast());
            }
        });
        failed.findViewById(R.id.share_qq_ll).performClick();   // no invitation: nothing is shared
        assertEquals(failed.getString(R.string.get_share_error), toast());

        // The share reply is registered only now, so the first screen never saw it and only the
        // second one loads it.
        TestBackend.answer("GET", "uaa/api/share",
                "{\"parenId\":\"https://invite.example/p/42\",\"title\":\"邀请你\",\"subtitle\":\"一起拼\"}");
        final MyShareActivity loaded = start(MyShareActivity.class, null);
        // A BitmapDrawable in share_qr shows that the QR image was built from the loaded reply.
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) loaded.findViewById(R.id.share_qr)).getDrawable() instanceof BitmapDrawable;
            }
        });
        // The share request carries the session token as a Bearer header.
        assertEquals("Bearer tok-share", TestBackend.last("/uaa/api/share").authorization);

        // QQ goes through the one-tap share and WeChat goes straight to its platform. Each waits
        // for its own cancellation text.
        loaded.findViewById(R.id.share_qq_ll).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消了QQ分享操作".equals(toast());
            }
        });
        loaded.findViewById(R.id.share_wx_ll).performClick();
        TestBackend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消了Wechat分享操作".equals(toast());
            }
        });
        // Cancelling a share leaves the share screen open.
        assertTrue(!loaded.isFinishing());
    }
}
