/*
 * Answers whether the device has a network, and of what type, through ConnectivityManager's active
 * network. A shared singleton keeps the Context last given to init, and isConnected reads it, so
 * init must run first; checkNetwork does both with the app context.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 工具--网络状态
 */
public class ToolNetwork {

    private static ToolNetwork instance;
    /**
     * Overwritten by every init, including each checkNetwork call, so callers share whichever
     * context came last.
     */
    private Context mContext;

    private ToolNetwork() {
    }

    public static synchronized ToolNetwork getInstance() {
        if (instance == null) {
            instance = new ToolNetwork();
        }
        return instance;
    }

    public ToolNetwork init(Context context) {
        this.mContext = context;
        return this;
    }

    /** Whether an active network is connected. */
    public boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo(mContext);
        return info != null && info.isConnected();
    }

    /** Whether the app context has a connected network. */
    public static boolean checkNetwork() {
        return getInstance().init(ContextHolder.getContext()).isConnected();
    }

    /**
     * Type of the active network: ConnectivityManager.TYPE_WIFI (1), TYPE_MOBILE (0), or -1 when
     * there is none.
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Uses isAvailable rather than isConnected, so a network that is available but not yet
        // connected still reports its type.
        if (info != null && info.isAvailable()) {
            return info.getType();
        }
        return -1;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which the callers treat as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
