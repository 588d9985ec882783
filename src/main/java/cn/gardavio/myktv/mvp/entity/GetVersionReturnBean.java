/*
 * Holds version data: an id, version text, url, type, bundle id and create time.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetVersionReturnBean implements Serializable {

    /**
     * id : 0
     * version : string
     * url : string
     * type : 0
     * bundleId : {}
     * createTime : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("version")
    public String mVersion;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("type")
    public int mType;
    /**
     * Typed Object, so Gson picks a generic type: a JSON object such as {} becomes a map, and a
     * number becomes a Double.
     */
    @SerializedName("bundleId")
    public Object mBundleId;
    @SerializedName("createTime")
    public int mCreateTime;

}
