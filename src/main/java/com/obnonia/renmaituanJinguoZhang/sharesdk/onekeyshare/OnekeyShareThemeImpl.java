/*
 * Decides how one share runs and performs it. show either shares straight away or builds a
 * PlatformPage for the current orientation. That page later calls getPlatforms to fill its grid,
 * isDialogMode to size its window and share when a cell is tapped. All settings are final and are
 * fixed when the object is built, so one instance always shares the same content with the same
 * options.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.land.PlatformPageLand;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.ArrayList;

/**
 * Carries out one OnekeyShare: silent with a platform set, it shares to that platform at once;
 * otherwise it shows the classic platform page (portrait or landscape, as the screen is now) and
 * shares to the platform the user taps.
 */
public class OnekeyShareThemeImpl {
	/** The platforms the page offers, in this order. */
	private static final String[] PLATFORM_NAMES = {Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME,
			QQ.NAME, QZone.NAME, SinaWeibo.NAME};

	private final Platform.ShareParams shareParams;
	private final boolean silent;
	private final String platform;
	private final boolean dialogMode;
	private final boolean disableSSO;
	private final PlatformActionListener callback;

	OnekeyShareThemeImpl(Platform.ShareParams shareParams, boolean silent, String platform, boolean dialogMode,
			boolean disableSSO, PlatformActionListener callback) {
		this.shareParams = shareParams;
		this.silent = silent;
		this.platform = platform;
		this.dialogMode = dialogMode;
		this.disableSSO = disableSSO;
		this.callback = callback;
	}

	public void show(Context context) {
		// Both conditions are needed for a direct share. Silent without a platform, or a platform
		// without silent, still shows the page.
		if (silent && platform != null) {
			// If ShareSDK gives no object for the name, share returns at once and the callback
			// hears nothing.
			share(ShareSDK.getPlatform(context, platform));
		} else {
			PlatformPage page;
			// The orientation is read only once, here. Landscape picks the six-column page, and
			// anything else, including an undefined orientation, picks the four-column one.
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				page = new PlatformPageLand(this);
			} else {
				page = new PlatformPagePort(this);
			}
			page.show(context);
		}
	}

	public boolean isDialogMode() {
		return dialogMode;
	}

	/** The platforms to offer on the page (those ShareSDK gives an object for). */
	public ArrayList<Object> getPlatforms(Context context) {
		// The list follows the order of PLATFORM_NAMES, and names without a platform object are
		// skipped. If none is available the list is empty, and the page then shows an empty grid.
		ArrayList<Object> platforms = new ArrayList<Object>();
		for (String name : PLATFORM_NAMES) {
			Platform p = ShareSDK.getPlatform(context, name);
			if (p != null) {
				platforms.add(p);
			}
		}
		return platforms;
	}

	/** Shares the collected content to platform; the callback hears the result. */
	public void share(Platform platform) {
		// A null platform does nothing, so no callback fires.
		if (platform == null) {
			return;
		}
		// SSOSetting is only called when it was disabled through OnekeyShare; otherwise the
		// platform's own setting is left alone.
		if (disableSSO) {
			platform.SSOSetting(true);
		}
		// The listener is set before share so that the result of this share reaches the callback.
		// A null callback is passed on as null.
		platform.setPlatformActionListener(callback);
		platform.share(shareParams);
	}
}
