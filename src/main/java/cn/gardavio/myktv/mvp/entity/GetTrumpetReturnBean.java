/*
 * Holds a money amount and a list of GiftReturnBean items from a response.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTrumpetReturnBean implements Serializable, Cloneable {

    /**
     * Returns this type directly. The copy is shallow, so it shares mList and its items with the
     * original.
     */
    @Override
    public GetTrumpetReturnBean clone() {
        GetTrumpetReturnBean o = null;
        try{
            o = (GetTrumpetReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }

    /**
     * list : [{"id":0,"name":"string","picture":"string","productGif":"string","num":0,"price":0},{"id":0,"name":"string","picture":"string","productGif":"string","num":0,"price":0}]
     * money : 0
     */

    @SerializedName("money")
    public int mMoney;
    @SerializedName("list")
    public List<GiftReturnBean> mList;

}
