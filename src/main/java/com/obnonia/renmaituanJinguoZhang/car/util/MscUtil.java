/*
 * Wraps the iFlytek SpeechUtility: setAppid creates the shared utility, and the other methods read
 * it back through getUtility. They check whether the speech component is installed and read or
 * open its download URL.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.iflytek.cloud.SpeechUtility;
import com.obnonia.renmaituanJinguoZhang.util.ContextHolder;

public class MscUtil {
    public static final String PkgXunfei = "com.iflytek.speechcloud";
    public static final String PkgYuji = "com.iflytek.vflynote";
    public static void setAppid() {
        // Creates the utility with the application context from ContextHolder; the other methods
        // rely on getUtility finding this instance.
        SpeechUtility.createUtility(ContextHolder.getContext(), "appidYOUR_APP_ID");
    }

    public static boolean isYujiSpeechServiceInstalled() {
        boolean isInstalled = false;

        try
        {
            // Any exception, including a missing utility, is caught and logged, so the method then
            // returns false instead of throwing.
            if (SpeechUtility.getUtility().checkServiceInstalled())
            {
                isInstalled = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return isInstalled;
    }
    public static void openYujiSpeechDownloadWeb(Context context) {
        String downloadUrl = SpeechUtility.getUtility().getComponentUrl();
        // The browser opens only for a non-empty http or https URL; otherwise nothing happens and
        // no error is reported.
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (URLUtil.isNetworkUrl(downloadUrl)) {
                Uri uri = Uri.parse(downloadUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it);
            }
        }
    }
    /**
     * Unlike the open method, this returns the URL unchecked, so it may be empty.
     */
    public static String getYujiSpeechDownloadUrl() {
        return SpeechUtility.getUtility().getComponentUrl();
    }
}
