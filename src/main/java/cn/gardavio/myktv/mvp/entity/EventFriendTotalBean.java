/*
 * Plain holder of three int counts, each zero until assigned.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class EventFriendTotalBean implements Serializable {
    public int mAttentionNum;//关注数
    public int mFanNum;//粉丝数
    public int mFriendNum;//好友数
}
