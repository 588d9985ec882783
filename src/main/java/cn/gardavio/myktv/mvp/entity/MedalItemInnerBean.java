/*
 * One medal inside a MedalItemOuterBean's list, with plain and colour picture links, an
 * introduction and a count, mapped by Gson from the annotated JSON keys.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedalItemInnerBean implements Serializable {
    @SerializedName("colorPicture")
    public String mColorPicture;
    @SerializedName("id")
    public int mId;
    @SerializedName("introduce")
    public String mIntroduce;
    @SerializedName("name")
    public String mName;
    @SerializedName("num")
    public int mNum;
    @SerializedName("picture")
    public String mPicture;
    /**
     * A String, so Gson keeps the JSON value as text whether it arrives quoted or as a bare
     * number.
     */
    @SerializedName("status")
    public String mStatus;
}
