/*
 * Adapts the platform list to the page's GridView. getLineSize feeds setNumColumns, and getView
 * makes each cell a padded, centred TextView. Each cell's click listener sends its item back to
 * PlatformPage.performClick.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Cells of the platform page's grid, lineSize to a row, each showing its platform's name; a tap
 * goes to the page.
 */
public class PlatformPageAdapter extends BaseAdapter {
	private final PlatformPage page;
	private final ArrayList<Object> cells;
	private final int lineSize;

	protected PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int lineSize) {
		this.page = page;
		this.cells = cells;
		this.lineSize = lineSize;
	}

	/** Cells in one row of the grid. */
	public int getLineSize() {
		return lineSize;
	}

	@Override
	public int getCount() {
		return cells.size();
	}

	@Override
	public Object getItem(int position) {
		return cells.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is a TextView; any other view is replaced by a new
		// one.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		final Object item = cells.get(position);
		// The padding is 16 dp turned into pixels and cut to an int. For example, density 2.0
		// gives 32 px, and 1.33 gives 21.28, which becomes 21.
		int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
		cell.setPadding(0, padding, 0, padding);
		cell.setGravity(Gravity.CENTER);
		// The text is String.valueOf of the item, so a null item shows as "null".
		cell.setText(String.valueOf(item));
		// The listener is set again on every bind, so a recycled cell sends its current item and
		// not the one it showed before.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page.performClick(item);
			}
		});
		return cell;
	}
}
