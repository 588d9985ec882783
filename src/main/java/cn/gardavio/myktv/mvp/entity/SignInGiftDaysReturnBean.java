/*
 * One entry of SignInReturnBean's monthList, with a day number, a gift count, a picture, and
 * isCheckIn held as an int code rather than a boolean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInGiftDaysReturnBean implements Serializable {
    @SerializedName("days")
    public int mDays;
    @SerializedName("giftNum")
    public int mGiftNum;
    @SerializedName("id")
    public int mId;
    @SerializedName("isCheckIn")
    public int mIsCheckIn;
    @SerializedName("productPicture")
    public String mProductPicture;
}
