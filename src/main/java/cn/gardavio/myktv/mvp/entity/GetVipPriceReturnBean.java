/*
 * Wraps a list of VipPriceReturnBean items.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetVipPriceReturnBean implements Serializable, Cloneable {

    @SerializedName("list")
    public List<VipPriceReturnBean> mList;

    /**
     * Shallow copy: the clone shares the same mList, so adding or removing items changes both
     * objects.
     */
    @Override
    public Object clone() {
        GetVipPriceReturnBean o = null;
        try{
            o = (GetVipPriceReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
