/*
 * Holds a greeting message with its id, room id and status, each mapped from the JSON key named in
 * its annotation.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HelloReturnBean implements Serializable {

    /**
     * id : 0
     * message : string
     * roomId : 0
     * status : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("message")
    public String mMessage;
    @SerializedName("roomId")
    public int mRoomId;
    @SerializedName("status")
    public int mStatus;

}
