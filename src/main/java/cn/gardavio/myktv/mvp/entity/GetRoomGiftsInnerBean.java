/*
 * Gson target for one entry with id, name, picture, an int price and a productGif String, all read
 * from same-named keys.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetRoomGiftsInnerBean implements Serializable{
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("productGif")
    public String mProductGif;
}
