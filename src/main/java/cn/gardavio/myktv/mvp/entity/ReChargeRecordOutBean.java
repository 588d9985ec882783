/*
 * One record with float money and coverChange amounts, a channel code and a disposeTime read as
 * long; float amounts can round, since 0.1, for example, is not held exactly.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReChargeRecordOutBean implements Serializable {

    @SerializedName("coverChange")
    public float mCoverChange;
    @SerializedName("channel")
    public int mChannel;
    @SerializedName("money")
    public float mMoney;
    @SerializedName("id")
    public int mId;
    @SerializedName("disposeTime")
    public long mDisposeTime;
}
