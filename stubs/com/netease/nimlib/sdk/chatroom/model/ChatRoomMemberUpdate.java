/* Stand-in for NetEase NIM's ChatRoomMemberUpdate (no vendor source recalled): the nick, avatar and
 * extension a member gives itself in a room (null = unchanged). */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomMemberUpdate {
    private String nick;
    private String avatar;
    private boolean needSave;
    private Map<String, Object> extension;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isNeedSave() {
        return needSave;
    }

    /** Whether the update should outlast the visit; the stand-in keeps a member's info for as long as
     * the member stays in the room's list either way. */
    public void setNeedSave(boolean needSave) {
        this.needSave = needSave;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
