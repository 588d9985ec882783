/*
 * Gson target holding two int keys, msgId and userId.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteSystemMsgReturnBean implements Serializable {
    @SerializedName("msgId")
    public int mMsgId;
    @SerializedName("userId")
    public int mUserId;
}
