/*
 * Stand-in for Umeng push's com.umeng.message.PushAgent: registration answers on the main thread
 * with a device token derived from this device, the app's package and the Umeng app key, or
 * fails when UMConfigure.init has not given an app key. No messages are pushed.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushAgent {
    private static PushAgent sInstance;
    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /**
     * Unlike Umeng's PushAgent, which gets the device token by registering with Umeng's push
     * servers, this stub contacts no server, so the same device, package and app key always yield
     * the same token.
     */
    public void register(final IUmengRegisterCallback callback) {
        final String appKey = UMConfigure.getAppKey();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appKey)) {
                    callback.onFailure("", "UMConfigure.init was not called with an app key");
                } else {
                    callback.onSuccess(deviceToken(appKey));
                }
            }
        });
    }

    private String deviceToken(String appKey) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = TextUtils.isEmpty(androidId) ? Build.FINGERPRINT : androidId;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((device + "|" + mContext.getPackageName() + "|" + appKey).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 22; i++) {
                sb.append(String.format("%02x", hash[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
