/*
 * One system message with an id, a topic and content text, filled by Gson from the matching JSON
 * keys.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageSystemReturnBean implements Serializable {
    @SerializedName("content")
    public String mContent;
    @SerializedName("id")
    public int mId;
    @SerializedName("topic")
    public String mTopic;
}
