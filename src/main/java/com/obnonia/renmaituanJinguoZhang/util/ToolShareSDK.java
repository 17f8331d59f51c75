/*
 * Wraps ShareSDK sharing behind a lazily created singleton: init stores the Context and starts the
 * SDK, initPlatform looks up a platform by name and attaches a result listener, and share sends
 * the content. Wechat, WechatMoments and WechatFavorite targets are shared directly through
 * Platform.share; every other platform goes through a silent OnekeyShare. Both paths report to
 * SharePlatformActionListener, which posts a message to a Handler that shows a toast and closes
 * the dialog passed to share unless the share failed. init must run before initPlatform or share,
 * since both use the stored Context.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obnonia.renmaituanJinguoZhang.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

/**
 * ShareSDK的工具类
 */
public class ToolShareSDK
{
	private static final String TAG = "ToolShareSDK";

	/**
	 * Created on the first gainInstance call and returned to every later caller.
	 */
	private static ToolShareSDK instance;
	/**
	 * Stays null until init runs; initPlatform, share and the toast handler all read it.
	 */
	private Context mContext;

	private ToolShareSDK()
	{
		
	}
	
	public static ToolShareSDK gainInstance()
	{
		if (instance == null)
		{
			instance = new ToolShareSDK();
		}
		return instance;
	}
	
	/** 初始化 */
	public ToolShareSDK init(Context mContext)
	{
		this.mContext = mContext;
		// 初始化SDK
		ShareSDK.initSDK(mContext);
		// Returning this lets calls chain, e.g. gainInstance().init(ctx).initPlatform(name).
		return this;
	}
	
	/** 初始化平台  */
	public Platform initPlatform(String platformName)
	{
		Platform platForm = null;
		// Each known name is resolved through its NAME constant; any other name reaches the final
		// else and is looked up as given.
		if (SinaWeibo.NAME.equals(platformName))
		{//新浪微博
			platForm = ShareSDK.getPlatform(mContext, SinaWeibo.NAME);
		}
		else if (Wechat.NAME.equals(platformName))
		{//微信
			// BypassApproval=false is registered for both Wechat and WechatMoments, whichever of
			// the three Wechat variants is requested.
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("BypassApproval", false);
			ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
			ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap);

			platForm = ShareSDK.getPlatform(mContext, Wechat.NAME);
		}
		else if (WechatMoments.NAME.equals(platformName))
		{//微信朋友圈
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("BypassApproval", false);
			ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
			ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap);

			platForm = ShareSDK.getPlatform(mContext, WechatMoments.NAME);
		}
		else if (WechatFavorite.NAME.equals(platformName))
		{//微信收藏
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("BypassApproval", false);
			ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
			ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMap);

			platForm = ShareSDK.getPlatform(mContext, WechatFavorite.NAME);
		}
		else if (QQ.NAME.equals(platformName))
		{//QQ
			platForm = ShareSDK.getPlatform(mContext, QQ.NAME);
		}
		else if (QZone.NAME.equals(platformName))
		{//QQ空间
			platForm = ShareSDK.getPlatform(mContext, QZone.NAME);
		}
		else{
			platForm = ShareSDK.getPlatform(mContext, platformName);
		}
		
		// If getPlatform yields null, no listener is attached and null is returned to the caller.
		if (platForm != null)
		{
			// This listener has no dialog, so its results only produce a toast.
			platForm.setPlatformActionListener(new SharePlatformActionListener());
		}
		return platForm;
	}

	/** 分享 */
	public void share(Platform platForm, Platform.ShareParams parms,AlertDialog dialog) {
		try {
			// A Wechat variant gets a new listener that holds the dialog, replacing the one set in
			// initPlatform. A null platForm throws at getName, and the catch below only logs it:
			// no callback runs and the dialog stays open.
			if(platForm.getName().equals(WechatMoments.NAME) || platForm.getName().equals(Wechat.NAME) || platForm.getName().equals(WechatFavorite.NAME))
			{
                platForm.setPlatformActionListener(new SharePlatformActionListener(dialog));
                platForm.share(parms);
            }
			else {
                // 其他平台通过一键分享静默分享
                OnekeyShare oks = new OnekeyShare();
                // 地址
                oks.setAddress(parms.getAddress());
                // title标题
                oks.setTitle(parms.getTitle());
                // titleUrl是标题的网络链接
                oks.setTitleUrl(parms.getTitleUrl());
                // text是分享文本
                oks.setText(parms.getText());
                // url
                oks.setUrl(parms.getUrl());
                // comment是我对这条分享的评论
                oks.setComment(parms.getComment());
                // site是分享此内容的网站名称
                oks.setSite(parms.getSite());
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl(parms.getSiteUrl());

                // Silent dialog mode with the fields copied from parms, so no platform picker is
                // shown for the one named platform.
                oks.setSilent(true);
                if (platForm != null) {
                    oks.setPlatform(platForm.getName());
                }
                oks.setDialogMode();
                oks.disableSSOWhenAuthorize();
                // The callback gets the same dialog, so both paths end in the same
                // toast-and-dismiss handling.
                oks.setCallback(new SharePlatformActionListener(dialog));
                oks.show(mContext);
            }
		} catch (final Exception e) {
			Log.e(TAG, "分享出现失败，原因：" + e.getMessage());
		}
	}
	
	/**
	 * This is an inner, non-static class, so its toasts use the outer singleton's mContext.
	 */
	public class SharePlatformActionListener implements PlatformActionListener
	{
		/**
		 * These codes travel as Message.what from the callbacks to MyShareHandler.
		 */
		public static final int ACTION_ERROR = 1;
		public static final int ACTION_COMPLETE = 0;
		public static final int ACTION_CANCEL = -1;

		private AlertDialog dialog;

		private Handler mShareHandle;
		public SharePlatformActionListener()
		{
			this(null);
		}
		
		public SharePlatformActionListener(AlertDialog dialog)
		{
			this.dialog = dialog;
			// A no-argument Handler binds to the Looper of the thread building the listener. That
			// thread therefore needs a Looper, and SDK callbacks from other threads show their
			// toasts on it.
			mShareHandle = new MyShareHandler();
		}
		
		@Override
		public void onCancel(Platform platForm, int arg1)
		{
			Message msg = mShareHandle.obtainMessage();
			msg.what = ACTION_CANCEL;
			msg.obj = "取消了" + platForm.getName() + "分享操作";
			mShareHandle.sendMessage(msg);
			Log.i(TAG, "取消了分享操作 Platform=" + platForm.toString() + ";arg1=" + arg1);
		}
		
		@Override
		public void onComplete(Platform platForm, int arg1, HashMap<String, Object> hashMap)
		{
			Message msg = mShareHandle.obtainMessage();
			msg.what = ACTION_COMPLETE;
			msg.obj = "分享成功";
			mShareHandle.sendMessage(msg);
			Log.i(TAG, "分享完成 Platform=" + platForm.toString() + ";arg1=" + arg1 
					+ ";HashMap=" + hashMap.toString());
		}
		
		@Override
		public void onError(Platform platForm, int arg1, Throwable throwable)
		{
			Message msg = mShareHandle.obtainMessage();
			msg.what = ACTION_ERROR;
			// A null message becomes "null" through String.valueOf and is then replaced, giving
			// "分享失败，原因：未知异常". Any "null" inside a real message is replaced too.
			msg.obj = "分享失败，原因：" + String.valueOf(throwable.getMessage()).replaceAll("null", "未知异常");
			mShareHandle.sendMessage(msg);
			Log.i(TAG, "分享失败 Platform=" + platForm.toString() + ";arg1=" + arg1+ ";异常=" + throwable.toString());

		}

		@SuppressLint("HandlerLeak")
		private class MyShareHandler extends Handler {

			@SuppressLint("ShowToast")
			@Override
			public void handleMessage(Message msg) {
				Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				// Cancel and complete close the dialog; on error it stays visible. With a null
				// dialog (no-arg constructor), only the toast appears.
				if(msg.what != ACTION_ERROR && dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
				super.handleMessage(msg);
			}
		}
	}
	
}
