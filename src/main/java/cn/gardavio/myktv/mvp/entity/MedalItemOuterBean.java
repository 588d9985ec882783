/*
 * A named medal group in MedalReturnBean that holds its own MedalItemInnerBean list.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MedalItemOuterBean implements Serializable {
    @SerializedName("id")
    public int mId;
    @SerializedName("list")
    public List<MedalItemInnerBean> mList;
    @SerializedName("name")
    public String mName;
    /**
     * Read as text here, while num in the inner bean is an int.
     */
    @SerializedName("num")
    public String mNum;
}
