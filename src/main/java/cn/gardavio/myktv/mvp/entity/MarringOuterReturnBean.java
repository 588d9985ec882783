/*
 * The message body of a MarringReturnBean, pairing a man's and a women's id, name, gender and
 * picture with a list of MarringInnerReturnBean items.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarringOuterReturnBean implements Serializable {
    /**
     * Null when the JSON has no list key; an empty JSON array gives an empty list.
     */
    @SerializedName("list")
    public List<MarringInnerReturnBean> mList;
    @SerializedName("manGender")
    public int mManGender;
    @SerializedName("manId")
    public int mManId;
    @SerializedName("manName")
    public String mManName;
    @SerializedName("manPicture")
    public String mManPicture;
    @SerializedName("womenGender")
    public int mWomenGender;
    @SerializedName("womenId")
    public int mWomenId;
    @SerializedName("womenName")
    public String mWomenName;
    @SerializedName("womenPicture")
    public String mWomenPicture;
}
