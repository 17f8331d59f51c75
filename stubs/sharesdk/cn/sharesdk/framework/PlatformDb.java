/*
 * Stands in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry serves: the signed-
 * in account of a platform. Plain stand-in: no account is ever signed in here, so every value is
 * empty (null, or 0 for numbers).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    public long getExpiresIn() {
        String value = values.get("expiresIn");
        return value == null ? 0 : Long.parseLong(value);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public int getPlatformVersion() {
        return 0;
    }
}
