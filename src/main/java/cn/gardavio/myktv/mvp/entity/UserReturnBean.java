/*
 * A user record read by Gson with an id, name, phone, picture, gender, role, a chat token, and a
 * first-activity category and status.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserReturnBean implements Serializable {
    @SerializedName("chatToken")
    public String mChatToken;
    @SerializedName("firstActCateId")
    public int mFirstActCateId;
    @SerializedName("firstActStatus")
    public int mFirstActStatus;
    @SerializedName("gender")
    public int mGender;
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("phone")
    public String mPhone;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("role")
    public int mRole;
    /**
     * Kept as a String, unlike firstActStatus, which is an int.
     */
    @SerializedName("status")
    public String mStatus;
}
