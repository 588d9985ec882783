/* Stand-in for NetEase NIM's NIMAntiSpamOption (no vendor source recalled): a message's anti-spam
 * settings; the stand-in has no anti-spam check, so messages carry none. */
package com.netease.nimlib.sdk.msg.model;

public class NIMAntiSpamOption {
}
