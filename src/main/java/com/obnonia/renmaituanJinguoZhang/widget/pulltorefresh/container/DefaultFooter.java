/*
 * Reuses the DefaultHeader line as a pull-up footer, changing only its minimum height to 50dp and
 * its three prompt texts.
 */
package com.obnonia.renmaituanJinguoZhang.widget.pulltorefresh.container;

import android.content.Context;

/**
 * Footer of a SpringView: the line of DefaultHeader that says to pull up, to let go, or that it
 * is loading (with a spinner), 50dp high.
 */
public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, 50, "上拉加载更多", "松开加载", "正在加载...");
    }
}
