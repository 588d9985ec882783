/* Stand-in for NetEase NIM's MsgAttachment (no vendor source recalled): what a message carries
 * besides its text. */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
