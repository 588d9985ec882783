package cn.gardavio.myktv.yunxing;

import android.content.Context;

import cn.gardavio.myktv.MyKtvApplication;

/**
 * The NIM account of the signed-in user, and the app context for the NIM set-up.
 */
public class DemoCache {

    private static String account;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static Context getContext() {
        return MyKtvApplication.getInstance();
    }
}
