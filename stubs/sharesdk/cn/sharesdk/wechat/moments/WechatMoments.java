/*
 * Stands in for ShareSDK's WeChat moments platform (cn.sharesdk.wechat.moments.WechatMoments), which no registry
 * serves. Plain stand-in: see cn.sharesdk.framework.Platform (every request reports onCancel).
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
