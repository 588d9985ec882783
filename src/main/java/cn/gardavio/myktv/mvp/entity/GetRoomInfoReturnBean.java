/*
 * Holds one room record as Gson fills it from a JSON object, each field bound to the key named in
 * its SerializedName annotation. Keys absent from the JSON leave int fields at 0 and String fields
 * null. Instances can be serialized and copied through clone.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetRoomInfoReturnBean implements Serializable, Cloneable {


    /**
     * id : 0
     * userId : 0
     * name : string
     * location : string
     * greet : 0
     * introduce : string
     * scene : string
     * picture : http://pic9.nipic.com/20100612/3766342_133222736559_2.jpg
     * limitPeople : 0
     * deadline : 0
     * startTime : 0
     * endTime : 0
     * status : 0
     * recommend : 0
     * hot : 0
     * createTime : 0
     * tempStatus : 0
     * managerIds : 0,0,0
     * tempPeopleLimit : 0
     * hundredHonor : 0
     * hundredHonorDeadline : 0
     * chatRoom : string
     * showId : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("userId")
    public int mUserId;
    @SerializedName("name")
    public String mName;
    @SerializedName("location")
    public String mLocation;
    @SerializedName("greet")
    public int mGreet;
    @SerializedName("introduce")
    public String mIntroduce;
    @SerializedName("scene")
    public String mScene;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("limitPeople")
    public int mLimitPeople;
    /**
     * Time-like values are ints, so a JSON number outside the int range, such as 3000000000, makes
     * Gson fail the parse instead of wrapping.
     */
    @SerializedName("deadline")
    public int mDeadline;
    @SerializedName("startTime")
    public int mStartTime;
    @SerializedName("endTime")
    public int mEndTime;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("recommend")
    public int mRecommend;
    @SerializedName("hot")
    public int mHot;
    @SerializedName("createTime")
    public int mCreateTime;
    @SerializedName("tempStatus")
    public int mTempStatus;
    /**
     * Kept as raw text; the sample shows comma-separated ids, but nothing here splits them.
     */
    @SerializedName("managerIds")
    public String mManagerIds;
    @SerializedName("tempPeopleLimit")
    public int mTempPeopleLimit;
    @SerializedName("hundredHonor")
    public int mHundredHonor;
    @SerializedName("hundredHonorDeadline")
    public int mHundredHonorDeadline;
    @SerializedName("chatRoom")
    public String mChatRoom;
    @SerializedName("showId")
    public int mShowId;

    /**
     * Object.clone copies every field, and all are primitives or immutable Strings, so the copy
     * can be changed without touching the original. The class implements Cloneable, so the catch
     * branch and its null result are not reached.
     */
    @Override
    public Object clone() {
        GetRoomInfoReturnBean o = null;
        try{
            o = (GetRoomInfoReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
