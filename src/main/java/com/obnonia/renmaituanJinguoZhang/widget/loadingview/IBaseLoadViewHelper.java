/*
 * Contract for swapping a view's displayed content with inflated layouts, then restoring the
 * original content.
 */
package com.obnonia.renmaituanJinguoZhang.widget.loadingview;

import android.content.Context;
import android.view.View;

public interface IBaseLoadViewHelper {
	public View getCurrentLayout();

	public void showLayout(View view);

	public void showLayout(int layoutId);

	public void restoreView();

	public View inflate(int layoutId);

	public Context getContext();

	public View getView();
}
