/*
 * Gson target for a reply whose roomId, time and userId keys are each read as an int.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddSongTimeReturnBean implements Serializable{
    @SerializedName("roomId")
    public int mRoomId;
    @SerializedName("time")
    public int mTime;
    @SerializedName("userId")
    public int mUserId;
}
