/*
 * Wraps the ShareSDK WeChat platform for sign-in. The constructor initialises ShareSDK with the
 * activity, onWxLoginListener stores the receiver, and wxlogin registers a platform listener and
 * starts the request. Each SDK callback is re-posted to the activity's UI thread, and the stored
 * listener is read only there. It may therefore be set or replaced any time before the callback
 * arrives, and a null listener drops the outcome.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Sign-in with WeChat through ShareSDK. The outcome is handed to the WxLoginListener on the UI
 * thread.
 */
public class ToolLoginDialog {

    /**
     * Used both to reach the platform and to post the outcome to the activity's UI thread.
     */
    private final Activity mActivity;
    private WxLoginListener wxLoginListener;

    public ToolLoginDialog(Activity activity) {
        this.mActivity = activity;
        ShareSDK.initSDK(activity);
    }

    public void onWxLoginListener(WxLoginListener listener) {
        this.wxLoginListener = listener;
    }

    /** Asks WeChat for the user's profile, signing in first when needed. */
    public void wxlogin() {
        Platform wechat = ShareSDK.getPlatform(mActivity, Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, final HashMap<String, Object> res) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wxLoginListener != null) {
                            wxLoginListener.onComplete(platform, res);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wxLoginListener != null) {
                            wxLoginListener.onError();
                        }
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wxLoginListener != null) {
                            wxLoginListener.onCancel();
                        }
                    }
                });
            }
        });
        wechat.SSOSetting(false);
        // Starts the request; the result comes back later through the listener above, not from
        // this call.
        wechat.showUser(null);
    }

    public interface WxLoginListener {
        void onComplete(Platform plat, HashMap<String, Object> res);

        void onError();

        void onCancel();
    }
}
