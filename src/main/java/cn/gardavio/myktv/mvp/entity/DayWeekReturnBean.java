/*
 * Gson target for one entry with id, name, picture, price and type keys; price and type are read
 * as ints, picture as a String.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayWeekReturnBean implements Serializable{
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("type")
    public int mType;
}
