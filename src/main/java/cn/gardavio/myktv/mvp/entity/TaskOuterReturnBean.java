/*
 * One task in a TaskReturnBean, with a condition type and value, experience, the num and
 * receivedNum counters, status and type codes, and a list of TaskInnerReturnBean rewards.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskOuterReturnBean implements Serializable {
    @SerializedName("conditionType")
    public int mConditionType;
    @SerializedName("conditionValue")
    public int mConditionValue;
    @SerializedName("experience")
    public int mExperience;
    @SerializedName("id")
    public int mId;
    @SerializedName("list")
    public List<TaskInnerReturnBean> mList;
    @SerializedName("mark")
    public String mMark;
    @SerializedName("name")
    public String mName;
    @SerializedName("num")
    public int mNum;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("receivedNum")
    public int mReceivedNum;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("type")
    public int mType;

    /**
     * Unannotated, so Gson fills it only from a key named mTimeLeft; otherwise it stays 0 until
     * assigned.
     */
    public long mTimeLeft;
}
