/* Stand-in for NetEase NIM's SDKOptions (no vendor source recalled): the options the app hands to
 * NIMClient.init. The stand-in keeps no files and shows no status-bar notices, so they are accepted
 * as given. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public int thumbnailSize;
    public UserInfoProvider userInfoProvider;
}
