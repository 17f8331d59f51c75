/*
 * Reports a slide item opening or closing by its position, and flags whether the user caused the
 * change.
 */
package com.obnonia.renmaituanJinguoZhang.widget.slidelistview;

public interface SlideItemListener
{
	public void onOpend(int position, boolean isUserDo);

	public void onClosed(int position, boolean isUserDo);
}
