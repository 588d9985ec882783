/* Stand-in for NetEase NIM's ChatRoomServiceObserver (no vendor source recalled): observers of the
 * messages in the rooms this device's account is in, and of its being put out of a room. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.server.NimServer;

import java.util.List;

public class ChatRoomServiceObserver {
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NimServer.observe(NimServer.ROOM_MESSAGE, observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        NimServer.observe(NimServer.KICK_OUT, observer, register);
    }
}
