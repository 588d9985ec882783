/*
 * Gson-mapped location, month, name, price and userId values; price is held as a String while
 * month and userId are ints.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateRoomParamBean implements Serializable{
    @SerializedName("location")
    public String mLocation;
    @SerializedName("month")
    public int mMonth;
    @SerializedName("name")
    public String mName;
    @SerializedName("price")
    public String mPrice;
    @SerializedName("userId")
    public int mUserId;
}
