/*
 * Gson target whose list key is read as a list of FriendsReturnBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetNoticeReturnBean implements Serializable {
    @SerializedName("list")
    public List<FriendsReturnBean> mList;
}
