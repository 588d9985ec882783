/*
 * Holds a user's basic profile as Gson reads it: identity, display data, social counters, send and
 * receive totals, and VIP state, each tied to its JSON key by SerializedName. Absent keys leave
 * ints at 0 and strings null.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserBasicReturnBean  implements Serializable, Cloneable {

    /**
     * id : 0
     * showId : 0
     * name : string
     * picture : http://pic47.nipic.com/20140712/9252150_195025911000_2.jpg
     * gender : 0
     * level : 0
     * viewMeUnread : 0
     * receivePrice : 0
     * receiveNum : 0
     * sendPrice : 0
     * sendNum : 0
     * style : string
     * couple : string
     * location : string
     * money : 0
     * friend : 0
     * fan : 0
     * hot : 0
     * notice : 0
     * singNum : 0
     * honorNum : 0
     * vipLevel : 0
     * vipStatus : 0
     * head : http://img3.cache.netease.com/photo/0001/2014-09-03/A248AA966JT20001.jpg
     */

    @SerializedName("id")
    public int mId;
    /**
     * showId and id are separate keys; neither is set from the other.
     */
    @SerializedName("showId")
    public int mShowId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("gender")
    public int mGender;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("viewMeUnread")
    public int mViewMeUnread;
    /**
     * Each receive and send total is stored as parsed; no field here is derived from another.
     */
    @SerializedName("receivePrice")
    public int mReceivePrice;
    @SerializedName("receiveNum")
    public int mReceiveNum;
    @SerializedName("sendPrice")
    public int mSendPrice;
    @SerializedName("sendNum")
    public int mSendNum;
    @SerializedName("style")
    public String mStyle;
    @SerializedName("couple")
    public String mCouple;
    @SerializedName("location")
    public String mLocation;
    /**
     * Typed int, so a JSON value of 10.0 is accepted but 10.5 fails the parse.
     */
    @SerializedName("money")
    public int mMoney;
    @SerializedName("friend")
    public int mFriend;
    @SerializedName("fan")
    public int mFan;
    @SerializedName("hot")
    public int mHot;
    @SerializedName("notice")
    public int mNotice;
    @SerializedName("singNum")
    public int mSingNum;
    @SerializedName("honorNum")
    public int mHonorNum;
    @SerializedName("vipLevel")
    public int mVipLevel;
    @SerializedName("vipStatus")
    public int mVipStatus;
    @SerializedName("head")
    public String mHead;

    /**
     * Object.clone copies every field, and all are primitives or immutable Strings, so the clone
     * can be edited without affecting the original. Cloneable is implemented, so the catch branch
     * is not reached.
     */
    @Override
    public Object clone() {
        GetUserBasicReturnBean o = null;
        try{
            o = (GetUserBasicReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
