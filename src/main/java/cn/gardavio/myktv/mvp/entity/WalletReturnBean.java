/*
 * Holds a float cash balance and an int money value, and can be copied with clone.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletReturnBean implements Serializable,Cloneable {
    @SerializedName("cash")
    public float mCash;
    @SerializedName("money")
    public int mMoney;


    /**
     * Both fields are primitives, so the shallow copy from super.clone is fully independent of the
     * original.
     */
    @Override
    public Object clone() {
        WalletReturnBean bean = null;
        try{
            bean = (WalletReturnBean) super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
