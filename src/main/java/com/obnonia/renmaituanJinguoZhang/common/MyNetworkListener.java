/*
 * Registers a connectivity receiver for as long as the service exists, and on each change asks
 * ToolNetwork whether a connection remains, showing a short toast when none does. Registering in
 * onCreate and unregistering in onDestroy bound the receiver's lifetime.
 */
package com.obnonia.renmaituanJinguoZhang.common;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.obnonia.renmaituanJinguoZhang.R;
import com.obnonia.renmaituanJinguoZhang.util.ToolNetwork;
import com.obnonia.renmaituanJinguoZhang.util.ToolToast;

/**
 * Service started by MyApplication for as long as the app runs. It watches the connectivity
 * broadcasts and tells the user when the network is lost.
 */
public class MyNetworkListener extends Service {

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check ignores other intents. ToolNetwork is initialised with the
            // receiving context before each query.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                    && !ToolNetwork.getInstance().init(context).isConnected()) {
                ToolToast.showShort(context, R.string.please_open_net);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service offers no interface to binding clients.
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the receiver does not outlive the service.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
