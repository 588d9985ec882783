/*
 * Plain holder pairing a FriendsReturnBean with a user id and a noticed flag.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class EventAttentionBean implements Serializable {
    public FriendsReturnBean mFriendsReturnBean;
    public int mUserId;
    public boolean mNoticed;
}
