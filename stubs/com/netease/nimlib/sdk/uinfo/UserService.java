/* Stand-in for NetEase NIM's UserService (no vendor source recalled): user info for the accounts
 * asked, one per account in the order asked. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.server.NimServer;

import java.util.List;

public class UserService {
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return InvocationFuture.success(NimServer.userInfo(accounts));
    }
}
