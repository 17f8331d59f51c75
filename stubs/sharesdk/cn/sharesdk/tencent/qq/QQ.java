/*
 * Stands in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ), which no registry
 * serves. Plain stand-in: see cn.sharesdk.framework.Platform (every request reports onCancel).
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
