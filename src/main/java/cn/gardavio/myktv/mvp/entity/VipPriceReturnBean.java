/*
 * One price option: an id, a month count and an int price, read by Gson.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipPriceReturnBean implements Serializable {
    @SerializedName("id")
    public int mId;
    @SerializedName("month")
    public int mMonth;
    @SerializedName("price")
    public int mPrice;
}
