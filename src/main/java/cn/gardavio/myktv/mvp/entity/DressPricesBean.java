/*
 * Gson target for one buyPrice and validity option, comparable by validity so lists of them can be
 * sorted.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DressPricesBean implements Serializable,Comparable<DressPricesBean>{
    @SerializedName("buyPrice")
    public int mBuyPrice;
    @SerializedName("id")
    public int mId;
    @SerializedName("productId")
    public int mProductId;
    @SerializedName("validity")
    public Integer mValidity;
    public boolean mSelectedDay=false;

    /**
     * Orders by mValidity ascending, e.g. 7 before 30; a null validity on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(DressPricesBean o) {
        return mValidity.compareTo(o.mValidity);
    }
}
