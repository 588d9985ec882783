/* Stand-in for NetEase NIM's LoginInfo (no vendor source recalled): an account and the token that
 * the backend issued for it. */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;
    private final String appKey;

    public LoginInfo(String account, String token) {
        this(account, token, null);
    }

    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    /** The app key the login was made under; null when the client's default key was used. */
    public String getAppKey() {
        return appKey;
    }
}
