/*
 * A room entry parsed by Gson with a user name and picture, a location, and type and VIP codes; it
 * repeats most KTVRoomReturnBean fields but has no gender, level or online count.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WarlordCommendRoomReturnBean implements Serializable {
    @SerializedName("id")
    public int mId;
    @SerializedName("location")
    public String mLocation;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("type")
    public int mType;
    @SerializedName("userId")
    public int mUserId;
    @SerializedName("userName")
    public String mUserName;
    @SerializedName("userPicture")
    public String mUserPicture;
    @SerializedName("vipLevel")
    public int mVipLevel;
    @SerializedName("vipStatus")
    public int mVipStatus;

    /**
     * Unannotated, so Gson reads it only from a key named isNoticed and otherwise leaves it false.
     */
    public boolean isNoticed = false;
}
