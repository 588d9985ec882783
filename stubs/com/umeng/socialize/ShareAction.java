/*
 * Stand-in for Umeng's com.umeng.socialize.ShareAction: shares a web link to the chosen platform.
 * On the main thread it reports onStart and then onResult when the platform's app is installed,
 * onError when it is not (or nothing was given to share).
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;
    private UMWeb mWeb;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        if (platform == null) {
            throw new IllegalStateException("ShareAction.share: no platform set");
        }
        final boolean installed = UMShareAPI.isAppInstalled(mActivity, platform);
        final boolean hasMedia = mWeb != null;
        UMShareAPI.get(mActivity).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart(platform);
                if (!hasMedia) {
                    listener.onError(platform, new Throwable("没有可分享的内容"));
                } else if (installed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable(UMShareAPI.appName(platform) + " 未安装"));
                }
            }
        });
    }
}
