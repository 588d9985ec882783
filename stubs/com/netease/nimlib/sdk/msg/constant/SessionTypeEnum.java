/* Stand-in for NetEase NIM's SessionTypeEnum (no vendor source recalled): the kind of conversation;
 * the app talks one-to-one only. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
