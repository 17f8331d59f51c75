/*
 * Stands in for RongCloud IMLib's Message (io.rong.imlib.model), which no registry serves.
 * Plain stand-in: the sender and target of a message; none arrives here (no IM server).
 */
package io.rong.imlib.model;

public class Message {

    private String senderUserId;
    private String targetId;

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }
}
