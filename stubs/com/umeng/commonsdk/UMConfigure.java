/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure: keeps the app key, channel, device type
 * and push secret that the app initialises Umeng with, for the push and share stand-ins.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile String sAppKey;
    private static volatile String sChannel;
    private static volatile int sDeviceType;
    private static volatile String sPushSecret;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sDeviceType = deviceType;
        sPushSecret = pushSecret;
    }

    /** The app key given to init, or null before init (read by the push stand-in). */
    public static String getAppKey() {
        return sAppKey;
    }
}
