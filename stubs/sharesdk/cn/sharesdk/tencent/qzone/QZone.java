/*
 * Stands in for ShareSDK's QQ Zone platform (cn.sharesdk.tencent.qzone.QZone), which no registry
 * serves. Plain stand-in: see cn.sharesdk.framework.Platform (every request reports onCancel).
 */
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
