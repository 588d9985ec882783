/*
 * Gson target whose list key is read as GetNoticeRoomInnerBean entries.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetNoticeRoomReturnBean implements Serializable {
    @SerializedName("list")
    public List<GetNoticeRoomInnerBean> mList;

}
