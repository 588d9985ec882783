/*
 * Gson target for one list entry of GetChargeReturnBean, with int cash, id and money.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetChargeMoneyBean implements Serializable{
    @SerializedName("cash")
    public int mCash;
    @SerializedName("id")
    public int mId;
    @SerializedName("money")
    public int mMoney;
}
