/*
 * Gson target with an int money and two lists, commons and vips, both read as GiftSendReturnBean.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRoomGiftsReturnBean implements Serializable,Cloneable{
    @SerializedName("commons")
    public List<GiftSendReturnBean> mCommons;
    @SerializedName("money")
    public int mMoney;
    @SerializedName("vips")
    public List<GiftSendReturnBean> mVips;

    /**
     * Shallow typed copy: the clone shares the mCommons and mVips lists, so adding to one shows in
     * the other.
     */
    @Override
    public GetRoomGiftsReturnBean clone() {
        GetRoomGiftsReturnBean getRoomGiftsReturnBean = null;
        try {
            getRoomGiftsReturnBean = (GetRoomGiftsReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return getRoomGiftsReturnBean;
    }
}
