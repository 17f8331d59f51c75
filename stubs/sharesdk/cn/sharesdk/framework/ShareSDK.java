/*
 * Stands in for ShareSDK's entry class (cn.sharesdk.framework.ShareSDK), which no registry serves.
 * Plain stand-in: initSDK(...) records the context, setPlatformDevInfo(...) keeps the settings,
 * and getPlatform(...) gives the platform object of a known name (Wechat, WechatMoments,
 * WechatFavorite, QQ, QZone, SinaWeibo) or null; those platforms answer every request with onCancel.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {

    private static Context sContext;
    private static final HashMap<String, HashMap<String, Object>> sDevInfo = new HashMap<>();

    public static void initSDK(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> devInfo) {
        sDevInfo.put(platformName, new HashMap<>(devInfo));
    }

    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(context);
        } else if (WechatFavorite.NAME.equals(name)) {
            return new WechatFavorite(context);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(context);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(context);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(context);
        }
        return null;
    }
}
