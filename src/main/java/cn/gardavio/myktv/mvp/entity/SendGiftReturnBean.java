/*
 * A sent-gift record with a gift count, gift and product picture links, and a user name and
 * picture, all mapped by Gson.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendGiftReturnBean implements Serializable {
    @SerializedName("giftNum")
    public int mGiftNum;
    @SerializedName("giftPicture")
    public String mGiftPicture;
    @SerializedName("productGif")
    public String mProductGif;
    @SerializedName("userName")
    public String mUserName;
    @SerializedName("userPicture")
    public String mUserPicture;
}
