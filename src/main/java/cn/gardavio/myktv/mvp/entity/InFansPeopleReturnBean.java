/*
 * Holds a chat room string and a second string stored under inFansParamBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InFansPeopleReturnBean implements Serializable {
    @SerializedName("chatRoom")
    public String mChatRoom;    //chatRoom   聊天室

    /**
     * Typed String, so a JSON object under this key fails to parse.
     */
    @SerializedName("inFansParamBean")
    public String mInFansParamBean;
}
