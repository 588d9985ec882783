/*
 * Gson target for a named group with an id and a list of DressInnerReturnBean items.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DressOuterReturnBean implements Serializable{
    @SerializedName("id")
    public int mId;
    @SerializedName("list")
    public List<DressInnerReturnBean> mList;
    @SerializedName("name")
    public String mName;
    /**
     * Defaults to -1, outside any valid list index.
     */
    public int mListPosition=-1;
}
