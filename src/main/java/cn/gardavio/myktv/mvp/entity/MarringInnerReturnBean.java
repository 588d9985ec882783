/*
 * One item inside the list of a MarringOuterReturnBean, mapped by Gson from the JSON keys in the
 * annotations, with the id, category id and price read as int.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarringInnerReturnBean implements Serializable {
    @SerializedName("cateId")
    public int mCateId;
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("price")
    public int mPrice;
}
