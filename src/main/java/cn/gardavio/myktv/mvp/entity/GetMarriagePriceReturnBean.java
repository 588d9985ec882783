/*
 * Gson target holding three ints, buyPrice, money and productId, with a typed clone.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMarriagePriceReturnBean implements Serializable,Cloneable{
    @SerializedName("buyPrice")
    public int mBuyPrice;
    @SerializedName("money")
    public int mMoney;
    @SerializedName("productId")
    public int mProductId;

    /**
     * The covariant return type spares callers a cast; with only int fields, the copy is fully
     * independent of the original.
     */
    @Override
    public GetMarriagePriceReturnBean clone() {
        GetMarriagePriceReturnBean getMarriagePriceReturnBean = null;
        try {
            getMarriagePriceReturnBean = (GetMarriagePriceReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return getMarriagePriceReturnBean;
    }
}
