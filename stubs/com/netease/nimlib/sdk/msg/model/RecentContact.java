/* Stand-in for NetEase NIM's RecentContact (no vendor source recalled): one conversation in an
 * account's list, with its last message (fromAccount = who sent it) and the unread count. */
package com.netease.nimlib.sdk.msg.model;

public class RecentContact {
    private final String contactId;
    private final String fromAccount;
    private final String content;
    private final long time;
    private final int unreadCount;

    public RecentContact(String contactId, String fromAccount, String content, long time, int unreadCount) {
        this.contactId = contactId;
        this.fromAccount = fromAccount;
        this.content = content;
        this.time = time;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
