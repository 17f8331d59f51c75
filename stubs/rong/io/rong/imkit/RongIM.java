/*
 * Stands in for RongCloud IMKit's entry class (io.rong.imkit.RongIM), which no registry serves.
 * Plain stand-in: there is no IM server here. init(...) and registerMessageTemplate(...) are
 * recorded; connect(...) reports RongIMClient.ErrorCode.RC_NET_UNAVAILABLE through the callback's
 * onError (on the main thread), so getRongIMClient() stays null; the user-info provider and the
 * message listener are stored (a test hands a message to the listener with receive(...));
 * starting a private or customer-service chat opens nothing.
 */
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imkit.widget.provider.RealTimeLocationMessageProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {

    private static final String TAG = "RongIM";

    /** Supplies the name and portrait of a user id to the chat screens. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static Context sContext;
    private static final List<RealTimeLocationMessageProvider> sTemplates = new ArrayList<>();
    private static UserInfoProvider sUserInfoProvider;
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;

    private RongIMClient mClient;

    private RongIM() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void registerMessageTemplate(RealTimeLocationMessageProvider provider) {
        sTemplates.add(provider);
    }

    /** No IM server can be reached here: the callback's onError is told so. */
    public static RongIMClient connect(String token, final RongIMClient.ConnectCallback callback) {
        Log.i(TAG, "connect: no IM server here");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                }
            });
        }
        return INSTANCE.mClient;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * The tests' entry (no IM server here): hands a received message to the stored listener, as
     * the IM server would, and returns what the listener returns (false when none is set).
     */
    public static boolean receive(Message message, int left) {
        return sReceiveMessageListener != null && sReceiveMessageListener.onReceived(message, left);
    }

    /** The connected client; null, since connect() never succeeds here. */
    public RongIMClient getRongIMClient() {
        return mClient;
    }

    public void logout() {
        mClient = null;
    }

    public void disconnect() {
        mClient = null;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Log.i(TAG, "startPrivateChat " + targetUserId + ": no IM here, nothing opens");
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo customServiceInfo) {
        Log.i(TAG, "startCustomerServiceChat " + customerServiceId + ": no IM here, nothing opens");
    }
}
