/*
 * Gson target for one entry with id, name, num, packageActivityId and picture keys; num and
 * packageActivityId are ints, name and picture Strings.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GIftBagInnerReturnBean implements Serializable {
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("num")
    public int mNum;
    @SerializedName("packageActivityId")
    public int mPackageActivityId;
    @SerializedName("picture")
    public String mPicture;
}
