/*
 * Links a user id to a room id with a type code, each read by Gson as an int from the annotated
 * keys.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MonitorRoomUserReturnBean implements Serializable {
    @SerializedName("roomId")
    public int mRoomId;
    @SerializedName("type")
    public int mType;
    @SerializedName("userId")
    public int mUserId;
}
