/*
 * Gson target for one record of four int keys: createTime, id, noticeUserId and userId.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlackUserReturnBean implements Serializable {
    @SerializedName("createTime")
    public int mCreateTime;
    @SerializedName("id")
    public int mId;
    @SerializedName("noticeUserId")
    public int mNoticeUserId;
    @SerializedName("userId")
    public int mUserId;
}
