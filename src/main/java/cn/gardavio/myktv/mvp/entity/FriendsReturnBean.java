/*
 * Gson target for one user entry with gender, id, isFriend, level, name, picture, status, style
 * and vipLevel; isFriend arrives as an int, not a boolean. Event beans and GetNoticeReturnBean
 * hold it.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendsReturnBean implements Serializable{
    @SerializedName("gender")
    public int mGender;
    @SerializedName("id")
    public int mId;
    @SerializedName("isFriend")
    public int mIsFriend;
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
