/*
 * Supplies fixed data for the start banner: the page transformer classes it can use and the guide
 * page image ids, in display order.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.support.v4.view.ViewPager;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.widget.startbanner.anim.ZoomOutSlideTransformer;

import java.util.ArrayList;

public class DataProvider {
    /**
     * Holds a single entry, so ZoomOutSlideTransformer is the only transformer offered.
     */
    public static Class<? extends ViewPager.PageTransformer>[] transformers = (Class<? extends ViewPager.PageTransformer>[]) new Class[]{
            ZoomOutSlideTransformer.class,
    };

    /**
     * 获取用户引导页图片
     */
    public static ArrayList<Integer> getUserGuides () {
        // A new list is built on each call, holding the three guide images in order 1, 2, 3.
        ArrayList<Integer> bannerBeanList = new ArrayList<Integer> ();
        bannerBeanList.add (R.mipmap.guide_img_1);
        bannerBeanList.add (R.mipmap.guide_img_2);
        bannerBeanList.add (R.mipmap.guide_img_3);
        return bannerBeanList;
    }
}
