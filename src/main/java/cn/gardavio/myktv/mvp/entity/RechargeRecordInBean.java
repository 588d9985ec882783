/*
 * One recharge record with a float paid price, an int pay type and a finishTime read as long,
 * using different keys from ReChargeRecordOutBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeRecordInBean implements Serializable {

    @SerializedName("orderPayPrice")
    public float mOrderPayPrice;
    @SerializedName("id")
    public int mId;
    @SerializedName("finishTime")
    public long mFinishTime;
    @SerializedName("payType")
    public int mPayType;
}
