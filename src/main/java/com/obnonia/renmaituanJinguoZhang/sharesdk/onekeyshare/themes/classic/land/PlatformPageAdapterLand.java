/*
 * Gives the landscape page its grid with six cells to a row.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.land;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** Grid of the landscape platform page: six platforms to a row. */
public class PlatformPageAdapterLand extends PlatformPageAdapter {
	/**
	 * With the six names in PLATFORM_NAMES, this fills exactly one row.
	 */
	private static final int LINE_SIZE_LAND = 6;

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells, LINE_SIZE_LAND);
	}
}
