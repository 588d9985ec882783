/* Stand-in for NetEase NIM's MemberQueryType (no vendor source recalled): NORMAL = the room's fixed
 * members (managers and normal members, online or not), GUEST = the guests online. */
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL,
    GUEST
}
