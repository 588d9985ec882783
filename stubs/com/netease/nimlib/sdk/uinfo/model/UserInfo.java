/* Stand-in for NetEase NIM's UserInfo (no vendor source recalled): what a user shows as, by account. */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
