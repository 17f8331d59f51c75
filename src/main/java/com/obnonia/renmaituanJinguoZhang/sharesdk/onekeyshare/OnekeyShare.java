/*
 * Gathers share content and options, then hands both to OnekeyShareThemeImpl when show is called.
 * The setters for content write into one ShareParams object, which goes to the impl without a
 * copy. Because the impl only shares it when a platform is tapped, content set after show but
 * before the tap is still sent. The flags, platform and callback are passed by value at show time,
 * so changing them after show has no effect on that share.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享: collects what to share and how, then show() hands it to OnekeyShareThemeImpl, which
 * shares at once (silent with a platform set) or first lets the user pick a platform.
 */
public class OnekeyShare {
	/**
	 * One object for the whole lifetime of this builder; each content setter writes into it, and
	 * later calls overwrite earlier ones.
	 */
	private final Platform.ShareParams shareParams = new Platform.ShareParams();
	private boolean silent;
	private String platform;
	private boolean dialogMode;
	private boolean disableSSO;
	private PlatformActionListener callback;

	public void setAddress(String address) {
		shareParams.setAddress(address);
	}

	public void setTitle(String title) {
		shareParams.setTitle(title);
	}

	public void setTitleUrl(String titleUrl) {
		shareParams.setTitleUrl(titleUrl);
	}

	public void setText(String text) {
		shareParams.setText(text);
	}

	public void setUrl(String url) {
		shareParams.setUrl(url);
	}

	public void setComment(String comment) {
		shareParams.setComment(comment);
	}

	public void setSite(String site) {
		shareParams.setSite(site);
	}

	public void setSiteUrl(String siteUrl) {
		shareParams.setSiteUrl(siteUrl);
	}

	/** true: share without showing any page (needs setPlatform). */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/** Name of the platform to share to, e.g. QQ.NAME. */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/** The platform page shows as a dialog at the bottom instead of over the whole screen. */
	public void setDialogMode() {
		// One-way switch: nothing here sets it back to false.
		this.dialogMode = true;
	}

	/** Authorises through the web page instead of the platform's own app. */
	public void disableSSOWhenAuthorize() {
		// One-way switch; when set, share calls SSOSetting(true) on the chosen platform.
		this.disableSSO = true;
	}

	/** Hears the result of the share. */
	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		// Initialises ShareSDK before the impl or its page calls ShareSDK.getPlatform.
		ShareSDK.initSDK(context);
		new OnekeyShareThemeImpl(shareParams, silent, platform, dialogMode, disableSSO, callback).show(context);
	}
}
