/*
 * Converts between dp and pixels and reads screen density figures, all from the display metrics of
 * a context. Each one-argument overload passes through to its two-argument form, using the
 * application-wide context from ContextHolder, so those overloads only work once ContextHolder
 * holds a context. getPpi and getScreenInches derive sizes from the pixel counts and the per-axis
 * xdpi and ydpi values. getPpi keeps its result in a static field after the first call, while
 * getScreenInches recomputes on every call.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class PxUtil {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static float dip2px(Context context, float dpValue) {
		// The result is dp times density plus 0.5, returned as a float, so a caller that casts it
		// to int gets the rounded value; 10dp at density 3.0 gives 30.5, which casts to 30.
		float scale = context.getResources().getDisplayMetrics().density;
		return dpValue * scale + 0.5f;
	}
	
	public static float dip2px(float dpValue) {
		return dip2px(ContextHolder.getContext(), dpValue);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static float px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// The same 0.5 offset is added here: 45px at density 3.0 gives 15.5, which casts to 15.
		return pxValue / scale + 0.5f;
	}
	
	public static float px2dip(float pxValue) {
		return px2dip(ContextHolder.getContext(), pxValue);
	}

	/**
	 * 当前屏幕密度因子
	 * @return 密度因子
	 */
	public static float getDensity() {
		return ContextHolder.getContext().getResources().getDisplayMetrics().density; 
	}

	/**
	 * 获取当前屏幕的densityDpi
	 * @return densityDpi
	 */
	public static int getDpi() {
		return ContextHolder.getContext().getResources().getDisplayMetrics().densityDpi;
	}
	/**
	 * Zero means not yet computed; getPpi fills it once and then returns it unchanged.
	 */
	private static int ppi = 0;
	/**
	 * 计算PPI(Pixels Per Inch)的方法是求出对象ration宽度值和高度值的平方，
	 * 再求和，接着开根号，然后除以屏幕尺寸。
	 * @return 实际上求得DPI
	 */
	public static int getPpi() {
		if(ppi < 1) {
			DisplayMetrics dm = ContextHolder.getContext().getResources().getDisplayMetrics();
			int h = dm.heightPixels;
			int w = dm.widthPixels;
			// Dividing the int width by the float xdpi is float division, which gives the width in
			// inches.
			double x = Math.pow(w / dm.xdpi, 2);
			double y = Math.pow(h / dm.ydpi, 2);
			double inch = Math.sqrt(x+y);
			// Diagonal pixels divided by diagonal inches. For 1080x1920 at xdpi = ydpi = 480, the
			// sides are 2.25 and 4.0 inches, so the diagonal is about 4.589 inches; the pixel
			// diagonal is about 2202.9, which gives 480.
			ppi =  (int) (Math.sqrt((Math.pow(h, 2)+Math.pow(w,2)))/ inch);
		}
		return ppi;
	}
	
	/**
	 * 获取屏幕的英寸
	 */
	public static double getScreenInches() {
		DisplayMetrics dm = ContextHolder.getContext().getResources().getDisplayMetrics();
		int h = dm.heightPixels;
		int w = dm.widthPixels;
		double x = Math.pow(w / dm.xdpi, 2);
		double y = Math.pow(h / dm.ydpi, 2);
		// Same diagonal-inch calculation as getPpi; for 1080x1920 at 480dpi it returns about
		// 4.589.
		return Math.sqrt(x+y);
	}
}
