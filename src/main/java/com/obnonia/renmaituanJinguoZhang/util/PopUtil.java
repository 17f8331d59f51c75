/*
 * Manages one PopupWindow at a time: each initPopupWindow call closes any popup still showing,
 * inflates the given layout, sizes and animates it by Location, shows it and returns the view so
 * callers can wire its children. Because the singleton holds a single popup field, dismiss closes
 * whichever popup was opened last, whoever opened it. When dimming is requested, the activity
 * window drops to 0.3 alpha and popupDismissListener sets it back to 1 when the popup closes.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obnonia.renmaituanJinguoZhang.R;

/**
 * 类描述：PopUtil
 *	PopupWindow 弹窗工具（单例）
 */
public class PopUtil {
	private static PopUtil mPopUtil = null;

	private PopUtil() {
	}

	public static synchronized PopUtil getInstallce() {
		if (null == mPopUtil) {
			mPopUtil = new PopUtil();
		}
		return mPopUtil;
	}

	private PopupWindow popupWindow = null;

	/**
	 * 
	 * @param from
	 *            弹出的位置，是在左边，右边，顶部，底部
	 */
	public View initPopupWindow(Context context, int layoutId, Location from) {
		// Defaults are isDismiss false and isAlpha true.
		return initPopupWindow(false, true, context, layoutId, from);
	}

	/**
	 * 
	 * @param isAlpha
	 *            是否显示遮罩层(背景变暗)
	 * @param from
	 *            弹出的位置，是在左边，右边，顶部，底部
	 */
	public View initPopupWindow(Context context, boolean isAlpha, int layoutId, Location from) {
		// Defaults isDismiss to false.
		return initPopupWindow(false, isAlpha, context, layoutId, from);
	}

	/**
	 * 
	 * @param isDismiss
	 *            是否对背景做任何事件后销毁pop
	 * @param from
	 *            弹出的位置，是在左边，右边，顶部，底部
	 */
	public View initPopupWindow(boolean isDismiss,boolean isAlpha, Context context, int layoutId, Location from) {
		// Only the latest popup is tracked, so one still on screen is closed before the new one
		// replaces it.
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		// The context is cast to Activity, so callers must pass an Activity.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View popupWindowView = inflater.inflate(layoutId, null);

		// BOTTOM is full width with content height, CENTER fills the screen, and LEFT, RIGHT and
		// TOP take their content size; every popup is created focusable.
		if (Location.BOTTOM == from) {// 控件显示屏幕宽度，高度自适应
			popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		} else if (Location.CENTER == from) {
			popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		} else {// 控件宽度高度自适应
			popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		// 动画
		if (Location.LEFT == from) {
			popupWindow.setAnimationStyle(R.style.AnimationLeftFade);
		} else if (Location.RIGHT == from) {
			popupWindow.setAnimationStyle(R.style.AnimationRightFade);
		} else if (Location.BOTTOM == from) {
			popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
		} else if (Location.CENTER == from) {
			popupWindow.setAnimationStyle(R.style.AnimationCenterFade);
		}
		// 背景处理
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popupWindow.setBackgroundDrawable(dw);
		
		// With isDismiss, the popup also takes touches and lets a touch outside it close it.
		if(isDismiss){
			popupWindow.setTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
		}
		

		// The show call covers only LEFT, RIGHT, BOTTOM and CENTER, so a TOP popup is built but
		// not shown here. LEFT and RIGHT are placed 500 pixels down from the vertical center.
		if (Location.LEFT == from) {
			popupWindow.showAtLocation(inflater.inflate(R.layout.activity_main, null), Gravity.LEFT, 0, 500);
		} else if (Location.RIGHT == from) {
			popupWindow.showAtLocation(inflater.inflate(R.layout.activity_main, null), Gravity.RIGHT, 0, 500);
		} else if (Location.BOTTOM == from) {
			popupWindow.showAtLocation(inflater.inflate(R.layout.activity_main, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else if (Location.CENTER == from) {
			popupWindow.showAtLocation(inflater.inflate(R.layout.activity_main, null), Gravity.CENTER, 0, 0);
		}
		// Dimming starts after the popup is shown, and the restoring listener is set only in this
		// case, so popups without isAlpha leave the window alpha as it is.
		if(isAlpha){
			backgroundAlpha(0.3f,(Activity)context);
			popupWindow.setOnDismissListener(new popupDismissListener((Activity)context));
		}

		// With isDismiss, touches on the popup's root view are consumed; otherwise they go to
		// normal handling.
		popupWindowView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(isDismiss){
					return true;
				}else{
					return false;
				}
			}
		});

		return popupWindowView;
	}

	/**
	 * 销毁pop
	 */
	public void dismiss() {

		// The reference is kept after closing; the next initPopupWindow sees it is not showing and
		// replaces it.
		if (null != popupWindow) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * An inner class that holds the activity until the popup closes, so it can set the window
	 * alpha back to 1.
	 */
	class popupDismissListener implements PopupWindow.OnDismissListener{
		
		private Activity activity=null;
		
		public popupDismissListener(Activity activity){
			this.activity=activity;
		}
		
		@Override
		public void onDismiss() {
			backgroundAlpha(1f,activity);
		}
		
	}
	
	/**
	 * 设置背景透明度
	 * @param bgAlpha
	 * @param activity
	 */
	public void backgroundAlpha(float bgAlpha,Activity activity){
	    // Changes the alpha of the whole activity window: 0.3 dims it behind a popup and 1
	    // restores it.
	    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
	    lp.alpha = bgAlpha;
	    activity.getWindow().setAttributes(lp);
	}

	public enum Location {
		LEFT, RIGHT, TOP, BOTTOM, CENTER
	}
}
