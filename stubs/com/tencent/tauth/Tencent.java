/*
 * Stand-in for the QQ SDK's com.tencent.tauth.Tencent. Sign-in with QQ goes through the Umeng
 * stand-in, which answers directly, so no QQ screen is ever started and there is no result to
 * forward.
 */
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /**
     * Hands a QQ screen's result to the listener (the app passes null). Returns whether the
     * result was QQ's; none is, as this stand-in starts no QQ screen.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, Object listener) {
        return false;
    }
}
