/* Stand-in for NetEase NIM's StatusBarNotificationConfig (no vendor source recalled): the status-bar
 * notice settings the app fills in SDKOptions. */
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
}
