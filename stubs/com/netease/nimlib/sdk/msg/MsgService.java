/* Stand-in for NetEase NIM's MsgService (no vendor source recalled): custom notifications from the
 * logged-in account, and its recent contacts and one-to-one history. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.server.NimServer;

import java.util.List;

public class MsgService {
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return NimServer.sendCustomNotification(notification);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimServer.queryRecentContacts();
    }

    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        NimServer.deleteRecentContact(account);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        NimServer.clearChattingHistory(account);
    }
}
