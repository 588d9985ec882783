/*
 * Holds one hot room card: an id, type, name, picture, host name, song name, online user count and
 * price.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HallRoomHotReturnBean implements Serializable {

    /**
     * id : 0
     * type : 0
     * name : string
     * picture : http://photos.example/room.jpg
     * hostName : string
     * songName : string
     * onlineUserCount : 0
     * price : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("type")
    public int mType;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("hostName")
    public String mHostName;
    @SerializedName("songName")
    public String mSongName;
    /**
     * Read as given; the count is not computed here and stays 0 when the key is missing.
     */
    @SerializedName("onlineUserCount")
    public int mOnlineUserCount;
    @SerializedName("price")
    public int mPrice;

}
