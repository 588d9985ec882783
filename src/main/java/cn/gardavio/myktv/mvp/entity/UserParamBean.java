/*
 * Maps a user's uid, name, gender, icon link, province and city, plus bundleId, type and version
 * codes, to JSON keys; the annotations apply both when Gson writes and when it reads.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserParamBean implements Serializable {
    @SerializedName("bundleId")
    public int mBundleId;
    @SerializedName("city")
    public String mCity;
    @SerializedName("gender")
    public int mGender;
    @SerializedName("iconurl")
    public String mIconurl;
    @SerializedName("name")
    public String mName;
    @SerializedName("province")
    public String mProvince;
    @SerializedName("type")
    public int mType;
    @SerializedName("uid")
    public String mUid;
    @SerializedName("version")
    public int mVersion;
}
