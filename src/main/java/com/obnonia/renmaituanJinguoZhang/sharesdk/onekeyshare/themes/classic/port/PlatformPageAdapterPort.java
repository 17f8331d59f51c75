/*
 * Gives the portrait page its grid with four cells to a row.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.port;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** Grid of the portrait platform page: four platforms to a row. */
public class PlatformPageAdapterPort extends PlatformPageAdapter {
	/**
	 * With the six names in PLATFORM_NAMES, this makes two rows: four cells, then two.
	 */
	private static final int LINE_SIZE_PORT = 4;

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells, LINE_SIZE_PORT);
	}
}
