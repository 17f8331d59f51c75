/*
 * Stands in for RongCloud IMLib's client (io.rong.imlib.RongIMClient), which no registry serves.
 * Plain stand-in: only the callback and listener types and the error codes the app uses; no client
 * instance is ever made here, because no IM server can be reached (see io.rong.imkit.RongIM).
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private RongIMClient() {
    }

    public enum ErrorCode {
        /** The network (here: any IM server) cannot be reached. */
        RC_NET_UNAVAILABLE
    }

    /** Result of connect(token, callback). */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Told of each incoming message; never called here since no message arrives. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
