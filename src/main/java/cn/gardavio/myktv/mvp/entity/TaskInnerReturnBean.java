/*
 * One reward inside a TaskOuterReturnBean's list. It names a gift id and count, a product name,
 * picture and category id, and the task id it belongs to.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaskInnerReturnBean implements Serializable {

    @SerializedName("description")
    public String mDescription;
    @SerializedName("giftId")
    public int mGiftId;
    @SerializedName("giftNum")
    public int mGiftNum;
    @SerializedName("id")
    public int mId;
    @SerializedName("productCateId")
    public int mProductCateId;
    @SerializedName("productName")
    public String mProductName;
    @SerializedName("productPicture")
    public String mProductPicture;
    @SerializedName("taskId")
    public int mTaskId;
}
