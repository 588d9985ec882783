/* Stand-in for NetEase NIM's ChatRoomMessage (no vendor source recalled): a text message (content and
 * remote extension, passed through unchanged) or a notice (attachment + its NIM-style attach string
 * {"id":code,"data":{...}}). The stand-in has no push, local extension or anti-spam: those are null. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.Map;

public class ChatRoomMessage {
    private final String roomId;
    private final String fromAccount;
    private final String content;
    private Map<String, Object> remoteExtension;
    private final MsgAttachment attachment;
    private final String attachStr;
    private final ChatRoomMessageExtension chatRoomMessageExtension;
    private final long time;

    public ChatRoomMessage(String roomId, String fromAccount, String content, Map<String, Object> remoteExtension,
                           MsgAttachment attachment, String attachStr,
                           ChatRoomMessageExtension chatRoomMessageExtension, long time) {
        this.roomId = roomId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.remoteExtension = remoteExtension;
        this.attachment = attachment;
        this.attachStr = attachStr;
        this.chatRoomMessageExtension = chatRoomMessageExtension;
        this.time = time;
    }

    public String getSessionId() {
        return roomId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getAttachStr() {
        return attachStr;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }

    public long getTime() {
        return time;
    }

    public String getPushContent() {
        return null;
    }

    /**
     * Always null, and the stub has no setter for it; the NIM SDK returns whatever
     * setLocalExtension stored on the message.
     */
    public Map<String, Object> getLocalExtension() {
        return null;
    }

    public Object getMemberPushOption() {
        return null;
    }

    public NIMAntiSpamOption getNIMAntiSpamOption() {
        return null;
    }

    public Map<String, Object> getPushPayload() {
        return null;
    }
}
