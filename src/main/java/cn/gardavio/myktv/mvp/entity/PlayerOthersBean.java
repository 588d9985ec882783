/*
 * Carries song state for a player through Gson; the two time values are long, so numbers beyond
 * the int range still fit.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerOthersBean implements Serializable {

    @SerializedName("id")
    public int mId;
    @SerializedName("playerMusicTyped")//点的歌名
    public String mPlayerMusicTyped;
    @SerializedName("timePassed")//点歌流逝时间
    public long mTimePassed;
    @SerializedName("playerTimeCurrent")//点歌时间戳
    public long mPlayerTimeCurrent;
    @SerializedName("songContentPlayer")//开始暂停 点的歌名id
    public String mSongContentPlayer;

}
