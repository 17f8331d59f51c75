/*
 * Builds the page in a plain Dialog: the grid comes from the subclass's adapter, and the number of
 * columns from that adapter's line size. show must run first because it stores the context that
 * onCreate and everything after it use. previousOrientation ties requestOrientation to the dismiss
 * listener, so any orientation the page locked is put back when the dialog closes. performClick is
 * the single route from a tapped cell back to the share.
 */
package com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * Classic-theme page listing the platforms to share to, as a grid in a dialog; tapping one shares
 * to it and closes the page. Subclasses fix the orientation and give the grid's adapter.
 */
public abstract class PlatformPage {
	private final OnekeyShareThemeImpl impl;
	private Context context;
	private Dialog dialog;
	/** The host screen's orientation before this page locked it, or -2 when it did not lock it. */
	private int previousOrientation = -2;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	/** Shows the page over context (an Activity). */
	public void show(Context context) {
		this.context = context;
		// onCreate reads context, so it must only run after show has stored it.
		onCreate();
	}

	public void onCreate() {
		// The adapter is built first because the grid's column count comes from it.
		PlatformPageAdapter adapter = newAdapter(impl.getPlatforms(context));
		GridView grid = new GridView(context);
		grid.setNumColumns(adapter.getLineSize());
		grid.setAdapter(adapter);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(grid);
		// Runs on every dismissal, whether by a tap, the back key or a touch outside. The cast to
		// Activity only runs when previousOrientation is no longer -2, and only requestOrientation
		// changes it, when context is an Activity.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if (previousOrientation != -2) {
					((Activity) context).setRequestedOrientation(previousOrientation);
				}
			}
		});
		dialog.show();
		// The window is sized only after show, once the dialog has been displayed.
		Window window = dialog.getWindow();
		// Dialog mode gives a full-width panel at the bottom, as tall as the grid; otherwise the
		// page fills the screen.
		if (impl.isDialogMode()) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	protected void requestPortraitOrientation() {
		requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void requestLandscapeOrientation() {
		requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/** Locks the host screen to orientation while the page is shown. */
	private void requestOrientation(int orientation) {
		if (context instanceof Activity) {
			// The orientation requested before the lock is stored so the dismiss listener can
			// restore it. A non-Activity context is neither locked nor stored.
			previousOrientation = ((Activity) context).getRequestedOrientation();
			((Activity) context).setRequestedOrientation(orientation);
		}
	}

	/** A cell of the grid was tapped: shares to its platform and closes the page. */
	void performClick(Object cell) {
		// The page closes on every tap; a cell that is not a Platform closes it without sharing.
		dialog.dismiss();
		if (cell instanceof Platform) {
			impl.share((Platform) cell);
		}
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> platforms);
}
