/*
 * Holds one gift: an id, name, picture, count and an int price.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftReturnBean implements Serializable, Cloneable {

    /**
     * id : 0
     * name : string
     * picture : string
     * num : 0
     * price : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("num")
    public int mNum;
    /**
     * Typed int, so a fractional JSON price such as 9.5 fails the parse.
     */
    @SerializedName("price")
    public int mPrice;
}
