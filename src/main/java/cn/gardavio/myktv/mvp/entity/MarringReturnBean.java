/*
 * Top of the Marring reply: Gson reads the type code and the nested message object, which stays
 * null if the JSON lacks it.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarringReturnBean implements Serializable {
    @SerializedName("message")
    public MarringOuterReturnBean mMessage;
    @SerializedName("type")
    public int mType;
}
