/*
 * Gson target with the same five keys as ChatCloseMouthItemBean, read as the data object of
 * ChatMsgAttachReturnBean; target and tarNick arrive as String lists.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatMsgAttachItemBean implements Serializable {
    @SerializedName("muteDuration")
    public int mMuteDuration;
    @SerializedName("opeNick")
    public String mOpeNick;
    @SerializedName("operator")
    public String mOperator;
    @SerializedName("tarNick")
    public List<String> mTarNick;
    @SerializedName("target")
    public List<String> mTarget;
}
