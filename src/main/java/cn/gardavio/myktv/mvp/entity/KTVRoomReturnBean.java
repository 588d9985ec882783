/*
 * Holds one room entry as parsed by Gson. Each annotated field takes the JSON key named in its
 * annotation, and a key missing from the JSON leaves the field at zero or null. Being Serializable
 * lets a whole entry be passed through Java serialization.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KTVRoomReturnBean implements Serializable{
    @SerializedName("gender")
    public int mGender;
    @SerializedName("id")
    public int mId;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("location")
    public String mLocation;
    @SerializedName("name")
    public String mName;
    @SerializedName("onlineUserCount")
    public int mOnlineUserCount;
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
    @SerializedName("userStyle")
    public String mUserStyle;
    @SerializedName("vipLevel")
    public int mVipLevel;
    @SerializedName("vipStatus")
    public int mVipStatus;

    /**
     * Has no annotation, so Gson fills it only from a JSON key spelled isNotice; without that key
     * it keeps false.
     */
    public boolean isNotice = false;

}
