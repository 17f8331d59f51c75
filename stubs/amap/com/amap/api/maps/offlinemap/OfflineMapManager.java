/*
 * Stands in for the AMap SDK class OfflineMapManager. Gaode's offline map packages live on its
 * servers, which cannot be reached here: downloadByCityName answers, on the main looper, the city
 * with OfflineMapStatus.EXCEPTION_NETWORK_LOADING and 0 percent; nothing is stored.
 */
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

public class OfflineMapManager {

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineMapDownloadListener listener;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    public void downloadByCityName(final String cityName) throws AMapException {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownload(OfflineMapStatus.EXCEPTION_NETWORK_LOADING, 0, cityName);
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
