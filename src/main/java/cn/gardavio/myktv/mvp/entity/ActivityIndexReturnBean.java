/*
 * Gson target for a reply with an id, a name and a giftOutList array, each element read as an
 * ActivityIndexItemReturnBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActivityIndexReturnBean implements Serializable,Cloneable {
    @SerializedName("giftOutList")
    public List<ActivityIndexItemReturnBean> mGiftOutList;
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
}
