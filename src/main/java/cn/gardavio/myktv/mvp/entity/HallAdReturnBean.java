/*
 * Holds one hall advertisement entry as parsed by Gson: title, image, url and content strings,
 * sort, type and cateId numbers, and start, end and create times.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HallAdReturnBean implements Serializable {

    /**
     * id : 0
     * title : string
     * image : string
     * url : string
     * sort : 0
     * startTime : 0
     * endTime : 0
     * status : 0
     * createTime : 0
     * type : 0
     * cateId : 0
     * content : string
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("image")
    public String mImage;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("sort")
    public int mSort;
    /**
     * Times are ints, so a JSON value such as 1500000000000 is past the int range and makes the
     * parse fail.
     */
    @SerializedName("startTime")
    public int mStartTime;
    @SerializedName("endTime")
    public int mEndTime;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("createTime")
    public int mCreateTime;
    @SerializedName("type")
    public int mType;
    @SerializedName("cateId")
    public int mCateId;
    @SerializedName("content")
    public String mContent;

}
