/*
 * One entry of SignInReturnBean's continuousList: a day count, a gift count, a product picture and
 * an int status code, parsed by Gson.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInGiftContinusReturnBean implements Serializable{
    @SerializedName("days")
    public int mDays;
    @SerializedName("giftNum")
    public int mGiftNum;
    @SerializedName("id")
    public int mId;
    @SerializedName("productPicture")
    public String mProductPicture;
    @SerializedName("status")
    public int mStatus;
}
