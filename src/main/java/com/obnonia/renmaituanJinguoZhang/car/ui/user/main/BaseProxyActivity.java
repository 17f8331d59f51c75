/*
 * Gives pages lifecycle hooks that do nothing and return early once the page is marked destroyed.
 * onCreate clears the mark and returns null, and onDestroy sets it.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.view.View;

import com.obnonia.renmaituanJinguoZhang.car.util.net.NetClient;
import com.obnonia.renmaituanJinguoZhang.car.util.net.retrofit.HttpClient;

abstract public class BaseProxyActivity extends ProxyActivity {

	private boolean isdestory = false;
	
	@CallSuper
	@Override
	public View onCreate(Context context) {
		isdestory = false;
		return null;
	}

	@Override
	public void onStart() {
		if (isdestory) {
			return;
		}
	}

	@Override
	public void onRestart() {
		if (isdestory) {
			return;
		}
	}

	/**
	 * Builds a new HttpClient on every call; nothing is cached.
	 */
	public NetClient getNetClient() {
		return new HttpClient();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (isdestory) {
			return;
		}
	}

	@Override
	public void onResume() {
		if (isdestory) {
			return;
		}
	}

	@Override
	public void onPause() {
		if (isdestory) {
			return;
		}
	}
	
	@Override
	public void onStop() {
		if (isdestory) {
			return;
		}
	}
	
	@Override
	public void onDestroy() {
		this.isdestory = true;
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (isdestory) {
			return;
		}
	}

}
