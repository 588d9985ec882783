/*
 * Gson target joining a list of GetChargeMoneyBean entries with one GetChargeUserBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetChargeReturnBean implements Serializable,Cloneable{
    @SerializedName("list")
    public List<GetChargeMoneyBean> mList;
    @SerializedName("user")
    public GetChargeUserBean mUser;

    /**
     * Object.clone copies shallowly, so the copy shares the same mList and mUser objects with the
     * original.
     */
    @Override
    public Object clone() {
        GetChargeReturnBean getChargeReturnBean = null;
        try {
            getChargeReturnBean = (GetChargeReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return getChargeReturnBean;
    }
}
