/*
 * Same shape as EventAttentionBean: a FriendsReturnBean, a user id and a noticed flag.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class EventFriendBean implements Serializable {
    public FriendsReturnBean mFriendsReturnBean;
    public int mUserId;
    public boolean mNoticed;
}
