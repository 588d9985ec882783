/*
 * Stand-in for Umeng's com.umeng.socialize.PlatformConfig: keeps the WeChat, Weibo and QQ keys
 * the app registers.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    /**
     * Keys are only kept in this stub; unlike Umeng, nothing reads them back.
     */
    private static final Map<String, String[]> sKeys = new HashMap<>();

    public static synchronized void setWeixin(String appId, String appSecret) {
        sKeys.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sKeys.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        sKeys.put("QQ", new String[]{appId, appKey});
    }
}
