/*
 * Single-method callback type that receives a Platform together with its Platform.ShareParams, for
 * callers to implement.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	/** 在选中某个平台时，可以根据需要重新定义分享的内容。 */
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
