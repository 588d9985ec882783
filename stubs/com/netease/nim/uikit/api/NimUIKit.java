/* Stand-in for NetEase NIM's UI kit entry point NimUIKit (no vendor source recalled): holds the app's
 * account and opens the stand-in's own one-to-one chat screen (com.netease.nim.uikit.P2PChatActivity). */
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.P2PChatActivity;
import com.netease.nim.uikit.api.model.session.NimDemoLocationProvider;

public final class NimUIKit {
    private static Context context;
    private static String account;
    private static NimDemoLocationProvider locationProvider;

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    /** Kept for location messages, which the stand-in's text-only chat screen does not send. */
    public static void setLocationProvider(NimDemoLocationProvider provider) {
        locationProvider = provider;
    }

    /** The account the kit's screens speak as. */
    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static void startP2PSession(Context context, String account) {
        Context from = context != null ? context : NimUIKit.context;
        Intent intent = new Intent(from, P2PChatActivity.class);
        intent.putExtra(P2PChatActivity.EXTRA_ME, NimUIKit.account);
        intent.putExtra(P2PChatActivity.EXTRA_ACCOUNT, account);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
