/*
 * Stands in for RongCloud IMLib's Message (io.rong.imlib.model), which no registry serves.
 * Plain stand-in: the sender, target and content of a message; none arrives here (no IM server).
 */
package io.rong.imlib.model;

public class Message {

    private String senderUserId;
    private String targetId;
    private MessageContent content;

    public static Message obtain(String targetId, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.content = content;
        return message;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
