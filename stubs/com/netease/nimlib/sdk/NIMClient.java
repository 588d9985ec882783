/* Stand-in for NetEase NIM's NIMClient (no vendor source recalled): starts this device's client (a new
 * client drops the observers of the previous one and logs in automatically with the LoginInfo given)
 * and hands out the services, which all work on com.netease.nimlib.server.NimServer. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.server.NimServer;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimServer.startClient();
        if (info != null) {
            NimServer.login(info);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no NIM service " + clazz.getName(), e);
            }
            SERVICES.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
