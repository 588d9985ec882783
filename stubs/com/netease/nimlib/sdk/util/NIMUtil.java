/* Stand-in for NetEase NIM's NIMUtil (no vendor source recalled): tells the app's main process (named
 * after the package) from its other processes. */
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public final class NIMUtil {
    private NIMUtil() {
    }

    public static boolean isMainProcess(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
