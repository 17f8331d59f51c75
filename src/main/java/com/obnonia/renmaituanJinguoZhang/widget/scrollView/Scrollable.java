/*
 * Common interface for scroll views that expose their vertical offset, accept a touch-interception
 * parent, scroll from code and report through ObservableScrollViewCallbacks.
 */
package com.obnonia.renmaituanJinguoZhang.widget.scrollView;

import android.view.ViewGroup;

/**
 * 替代ScrollViewCompat, 插件Android自带的ScrollView的滑动监听回调.
 */

public interface Scrollable {

    int getCurrentScrollY();

    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    void scrollVerticallyTo(int y);

    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);
}
