/*
 * One entry with an id, a name, a picture and a scanTime read as long, filled by Gson from the
 * annotated keys.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanMeReturnBean implements Serializable {
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("scanTime")
    public long mScanTime;
}
