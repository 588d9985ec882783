/*
 * Gson target for one item of DressOuterReturnBean's list, with id, cateId, level, name, picture,
 * price, days and a prices list of DressPricesBean, plus three client-side state fields.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DressInnerReturnBean implements Serializable,Cloneable {
    @SerializedName("cateId")
    public int mCateId;
    @SerializedName("command")
    public String mCommand;
    @SerializedName("days")
    public int mDays;
    @SerializedName("id")
    public int mId;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("prices")
    public List<DressPricesBean> mPrices;
    public boolean isSelected=false;
    /**
     * Starts at -1, which no list index can equal.
     */
    public int mPosLast=-1;
    public boolean isFirstSelected=false;

    /**
     * Object.clone copies shallowly, so the copy shares the same mPrices list with the original.
     */
    @Override
    public Object clone() {
        DressInnerReturnBean dressInnerReturnBean = null;
        try {
            dressInnerReturnBean = (DressInnerReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return dressInnerReturnBean;
    }
}
