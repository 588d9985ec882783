/*
 * Gson target for two people's names, genders and pictures, plus couple and marry pictures, a
 * status and a marriage time.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMarriageReturnBean implements Serializable{
    @SerializedName("couplePicture")
    public String mCouplePicture;
    @SerializedName("manGender")
    public int mManGender;
    @SerializedName("manName")
    public String mManName;
    @SerializedName("manPicture")
    public String mManPicture;
    /**
     * Held as a long, so Gson accepts values above 2147483647 here.
     */
    @SerializedName("marriageTime")
    public long mMarriageTime;
    @SerializedName("marryPicture")
    public String mMarryPicture;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("womenGender")
    public int mWomenGender;
    @SerializedName("womenName")
    public String mWomenName;
    @SerializedName("womenPicture")
    public String mWomenPicture;
}
