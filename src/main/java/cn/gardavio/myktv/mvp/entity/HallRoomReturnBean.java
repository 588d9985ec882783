/*
 * Holds one room listing: an id, name, type, picture, online user count and location.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HallRoomReturnBean implements Serializable {

    /**
     * id : 0
     * name : string
     * type : 0
     * picture : http://pic21.photophoto.cn/20120415/0025033098820804_b.jpg
     * onlineUserCount : 0
     * location : string
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("type")
    public int mType;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("onlineUserCount")
    public int mOnlineUserCount;
    @SerializedName("location")
    public String mLocation;

    /**
     * Not bound to any key above; unless the JSON has a key named mNoticeRoom, it stays 0 until
     * code sets it.
     */
    public int mNoticeRoom;
}
