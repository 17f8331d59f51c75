/*
 * Stands in for ShareSDK's WeChat favourites platform (cn.sharesdk.wechat.favorite.WechatFavorite), which no registry
 * serves. Plain stand-in: see cn.sharesdk.framework.Platform (every request reports onCancel).
 */
package cn.sharesdk.wechat.favorite;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {

    public static final String NAME = "WechatFavorite";

    public WechatFavorite(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
