/*
 * Carries a fuller user profile: the basic profile keys except head, plus isSpeak, isNiceNumber,
 * status and noticeStatus flags. Gson fills each field from the key in its SerializedName and
 * leaves ints at 0 and strings null when a key is absent.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserInfoReturnBean implements Serializable, Cloneable {

    /**
     * id : 0
     * showId : 0
     * name : string
     * picture : http://img0.imgtn.bdimg.com/it/u=2587525533,3700096145&fm=23&gp=0.jpg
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
     * isSpeak : 0
     * isNiceNumber : 0
     * status : 0
     */

    @SerializedName("id")
    public int mId;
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
    /**
     * These flags are plain ints with no meaning assigned here, so callers compare the raw
     * numbers.
     */
    @SerializedName("isSpeak")
    public int mIsSpeak;
    @SerializedName("isNiceNumber")
    public int mIsNiceNumber;
    @SerializedName("status")
    public int mStatus;
    /**
     * Not in the sample above. A response without this key leaves it at 0, which cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("noticeStatus")
    public int mNoticeStatus;


    /**
     * Gives an independent copy, since every field is a primitive or an immutable String. The
     * catch branch does not run because the class is Cloneable.
     */
    @Override
    public Object clone() {
        GetUserInfoReturnBean o = null;
        try{
            o = (GetUserInfoReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
