/* Stand-in for NetEase NIM's AuthService (no vendor source recalled): login succeeds only for an
 * account registered with NimServer and its token (else onFailed 302); logout also leaves the
 * account's chat rooms. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.server.NimServer;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return NimServer.login(info);
    }

    public void logout() {
        NimServer.logout();
    }
}
