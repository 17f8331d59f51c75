/*
 * Landscape variant of the classic platform page. It asks for landscape orientation while it is
 * being created, and it supplies a PlatformPageAdapterLand whenever the base page calls newAdapter
 * for the list of platforms.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.land;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {
	public PlatformPageLand(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	public void onCreate() {
		// Requested before super.onCreate() so the orientation is already fixed when the base page
		// runs its own setup.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platforms) {
		return new PlatformPageAdapterLand(this, platforms);
	}
}
