/* Stand-in for NetEase NIM's SystemMessage (no vendor source recalled): a system notice such as a
 * friend request. Nothing in this stand-in produces one (the backend sends none). */
package com.netease.nimlib.sdk.msg.model;

public class SystemMessage {
    private final long messageId;
    private final String content;

    public SystemMessage(long messageId, String content) {
        this.messageId = messageId;
        this.content = content;
    }

    public long getMessageId() {
        return messageId;
    }

    @Override
    public String toString() {
        return "SystemMessage{" + messageId + ", " + content + "}";
    }
}
