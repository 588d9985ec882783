/*
 * One pendant entry with a level, a type and plain and colour picture links, parsed by Gson;
 * PendantReturnInnerBean extends it with a selection state.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendantReturnBean implements Serializable {
    @SerializedName("colorPicture")
    public String mColorPicture;
    @SerializedName("id")
    public int mId;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("type")
    public int mType;
}
