/*
 * One entry in a RedPacketReturnBean's redPacketOutList, tying a user and a picture to an int
 * amount and a creation time read as long.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPacketItemBean implements Serializable{
    @SerializedName("id")
    public int mId;
    @SerializedName("userId")
    public int mUserId;
    @SerializedName("amount")
    public int mAmount;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("redPacketId")
    public int mRedPacketId;

    @SerializedName("createTime")
    public long mCreateTime;
}
