package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 含有自定义标识的工具栏扩展图标 */
public class CustomerLogo {
	/** 标识的内容 */
	public String label;
	/** 标识的图片 */
	public Bitmap logo;
	/** 标识的点击监听事件 */
	public View.OnClickListener listener;
}
