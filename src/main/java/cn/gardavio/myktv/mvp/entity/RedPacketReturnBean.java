/*
 * A red packet as parsed by Gson. It holds the total, the remaining stock and stock amount, status
 * and version codes, a remark, a room id, and the RedPacketItemBean entries found under
 * redPacketOutList.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RedPacketReturnBean implements Serializable {
    @SerializedName("amount")
    public int mAmount;
    /**
     * Declared int, unlike the long createTime of RedPacketItemBean, so Gson cannot read a JSON
     * value beyond the int range into this field.
     */
    @SerializedName("createTime")
    public int mCreateTime;
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("redPacketOutList")
    public List<RedPacketItemBean> mRedPacketOutList;
    @SerializedName("remark")
    public String mRemark;
    @SerializedName("roomId")
    public int mRoomId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("stock")
    public int mStock;
    @SerializedName("stockAmount")
    public int mStockAmount;
    @SerializedName("total")
    public int mTotal;
    @SerializedName("userId")
    public int mUserId;
    @SerializedName("version")
    public int mVersion;
}
