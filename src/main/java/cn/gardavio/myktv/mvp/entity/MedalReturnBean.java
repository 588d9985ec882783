/*
 * Root of the medal reply: a list of MedalItemOuterBean groups, each carrying its own inner medal
 * list.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MedalReturnBean implements Serializable {
    @SerializedName("list")
    public List<MedalItemOuterBean> mList;
}
