/*
 * Portrait variant of the classic platform page. It asks for portrait orientation while it is
 * being created, and it supplies a PlatformPageAdapterPort whenever the base page calls newAdapter
 * for the list of platforms.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.port;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {
	public PlatformPagePort(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	public void onCreate() {
		// Requested before super.onCreate() so the orientation is already fixed when the base page
		// runs its own setup.
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platforms) {
		return new PlatformPageAdapterPort(this, platforms);
	}

}
