/*
 * Gson target for one entry of ActivityIndexReturnBean's giftOutList, mapping activityId,
 * description, giftId, giftNum, id and productPicture onto int and String fields.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityIndexItemReturnBean implements Serializable{
    @SerializedName("activityId")
    public int mActivityId;
    @SerializedName("description")
    public String mDescription;
    @SerializedName("giftId")
    public int mGiftId;
    @SerializedName("giftNum")
    public int mGiftNum;
    @SerializedName("id")
    public int mId;
    @SerializedName("productPicture")
    public String mProductPicture;
}
