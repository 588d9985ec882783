/*
 * Gson target for a reply of String fields such as appid, noncestr, prepayid, sign and timestamp,
 * plus an int orderId, with a clone that copies it.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityRechargeReturnBean implements Serializable,Cloneable {
    @SerializedName("appid")
    public String mAppid;
    @SerializedName("noncestr")
    public String mNoncestr;
    @SerializedName("orderId")
    public int mOrderId;
    @SerializedName("orderString")
    public String mOrderString;
    /**
     * The JSON key has a trailing underscore, so Gson fills this only from "package_".
     */
    @SerializedName("package_")
    public String mPackage;
    @SerializedName("partnerid")
    public String mPartnerid;
    @SerializedName("prepayid")
    public String mPrepayid;
    @SerializedName("sign")
    public String mSign;
    @SerializedName("timestamp")
    public String mTimestamp;

    /**
     * Shallow copy; every field is an int or a String, so no mutable object is shared.
     */
    @Override
    public Object clone() {
        ActivityRechargeReturnBean clone = null;
        try {
            clone = (ActivityRechargeReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
