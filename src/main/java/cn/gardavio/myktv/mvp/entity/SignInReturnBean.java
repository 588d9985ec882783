/*
 * Root of the sign-in reply as read by Gson. It holds counters such as days, space and miss, a
 * check-in time, the current time as a long, and two gift lists made of
 * SignInGiftContinusReturnBean and SignInGiftDaysReturnBean entries.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignInReturnBean implements Serializable,Cloneable{
    @SerializedName("days")
    public int days;

    @SerializedName("continuousList")
    public List<SignInGiftContinusReturnBean> continuousList;

    @SerializedName("monthSignId")
    public int mMonthSignId;
    @SerializedName("space")
    public int space;
    @SerializedName("checkInTime")
    public int mCheckInTime;
    @SerializedName("id")
    public int mId;
    @SerializedName("miss")
    public int miss;
    @SerializedName("userId")
    public int mUserId;
    @SerializedName("monthList")
    public List<SignInGiftDaysReturnBean> monthList;

    @SerializedName("now")
    public long now;

    /**
     * A shallow copy: continuousList and monthList are shared with the original, so a change made
     * to a list through the copy shows in both.
     */
    @Override
    public Object clone() {
        SignInReturnBean bean = null;
        try{
            bean = (SignInReturnBean) super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
