/*
 * Holds a gift option with its id, name, picture, productGif string, count and price, plus a
 * client-side selection flag.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftSendReturnBean implements Serializable{
    /**
     * id : 0
     * name : string
     * picture : string
     * productGif : string
     * num : 0
     * price : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("productGif")
    public String mProductGif;
    @SerializedName("num")
    public int mNum;
    @SerializedName("price")
    public int mPrice;

    /**
     * Has no SerializedName, so only a JSON key spelled isSelected could set it; otherwise it
     * stays false.
     */
    public boolean isSelected = false;
}
