/*
 * Stands in for ShareSDK's PlatformActionListener (cn.sharesdk.framework), which no registry
 * serves: the result of a share, sign-in or user-info request. Here it only ever hears onCancel
 * (see Platform).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
