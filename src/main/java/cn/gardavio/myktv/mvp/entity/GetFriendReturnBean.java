/*
 * Gson target for a user entry with the keys of FriendsReturnBean except isFriend: gender, id,
 * level, name, picture, status, style and vipLevel.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetFriendReturnBean implements Serializable{
    @SerializedName("gender")
    public int mGender;
    @SerializedName("id")
    public int mId;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("style")
    public String mStyle;
    @SerializedName("vipLevel")
    public int mVipLevel;
}
