/*
 * Stand-in for Umeng's com.umeng.socialize.UMShareAPI (sign-in and sharing through WeChat, QQ and
 * Weibo, which need those apps and Umeng's servers). isInstall asks the PackageManager whether
 * the platform's app is installed. getPlatformInfo answers on the main thread with the one local
 * account of that platform on this device: its uid is derived from the platform's app and the
 * device, so the same device always signs in as the same user.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action number passed to UMAuthListener for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    /** Drops the answers not yet delivered, as the screen that asked for them is going away. */
    public void release() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /** Nothing to forward: no platform screen is started for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isAppInstalled(activity, platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean installed = isAppInstalled(activity, platform);
        final Map<String, String> account = installed ? localAccount(platform) : null;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, account);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable(appName(platform) + " 未安装"));
                }
            }
        });
    }

    void post(Runnable r) {
        mMainHandler.post(r);
    }

    static boolean isAppInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(appPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String appPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.sina.weibo";
        }
    }

    static String appName(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "微信";
            case QQ:
            case QZONE:
                return "QQ";
            default:
                return "微博";
        }
    }

    /**
     * The account signed in to the platform's app on this device. Profile fields the platform
     * leaves unset (location, avatar) are empty.
     */
    private Map<String, String> localAccount(SHARE_MEDIA platform) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = TextUtils.isEmpty(androidId) ? Build.FINGERPRINT : androidId;
        String uid = sha256Hex(appPackage(platform) + "|" + device).substring(0, 32).toUpperCase();
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", appName(platform) + "用户" + uid.substring(0, 6));
        data.put("gender", "男");
        data.put("province", "");
        data.put("city", "");
        data.put("iconurl", "");
        return data;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
