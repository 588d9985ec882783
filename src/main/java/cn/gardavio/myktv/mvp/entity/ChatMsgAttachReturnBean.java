/*
 * Gson target pairing an int id with a data object read as ChatMsgAttachItemBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMsgAttachReturnBean implements Serializable {
    @SerializedName("data")
    public ChatMsgAttachItemBean mData;
    @SerializedName("id")
    public int mId;
}
