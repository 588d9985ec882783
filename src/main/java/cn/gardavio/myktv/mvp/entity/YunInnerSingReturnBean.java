/*
 * A flat Gson-mapped record for a singer on the microphone, holding profile fields, the song's
 * name, URL and lyrics, mute state and account status. YunOuterSingReturnBean also embeds it as
 * the queue change content, so changing a key here affects both events.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户唱歌上麦后，操作
 */

public class YunInnerSingReturnBean implements Serializable{


    /**
     * id : 用户id
     * vipLevel : 用户vip等级
     * mToken : 用户token
     * mLrc : 插入的歌歌词
     * mSongUrl : 插入的歌曲
     * mHonor : 勋章id
     * mOnline : 是否在房间
     * mTempMuted : 是否禁音
     * mTempMuteDuration : 禁音时长
     * mRoleComing : 账户状态
     */

    @SerializedName("isDown")
    public boolean mIsDown;
    @SerializedName("name")
    public String mName;
    @SerializedName("gender")
    public int mGender;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("id")
    public int mId;
    @SerializedName("style")
    public String mStyle;
    @SerializedName("role")
    public int mRole;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("vipLevel")
    public int mVipLevel;
    /**
     * The JSON keys themselves start with m, which gives the fields a doubled prefix. Only the
     * SerializedName value has to match the server, not the field name.
     */
    @SerializedName("mToken")
    public String mMToken;
    @SerializedName("mLrc")
    public String mMLrc;
    @SerializedName("mSongName")
    public String mMSongName;
    @SerializedName("mSongUrl")
    public String mMSongUrl;
    @SerializedName("mHonor")
    public String mMHonor;
    /**
     * Booleans missing from the JSON stay false, so an absent mOnline reads the same as not being
     * in the room.
     */
    @SerializedName("mOnline")
    public boolean mMOnline;
    @SerializedName("mTempMuted")
    public boolean mMTempMuted;
    @SerializedName("mTempMuteDuration")
    public int mMTempMuteDuration;
    @SerializedName("mRoleComing")
    public int mMRoleComing;
}
