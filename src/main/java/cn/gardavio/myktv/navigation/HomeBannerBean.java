/*
 * Holds one home-page banner entry as parsed by Gson, each field bound to its JSON key through
 * @SerializedName, with toString printing every field for logging.
 */
package cn.gardavio.myktv.navigation;

import com.google.gson.annotations.SerializedName;

/**
 * 首页图片轮播
 */

public class HomeBannerBean {

    /**
     * enumId, enumParentId and enumSort are ints, so the JSON must carry numbers for them; a key
     * absent from the JSON leaves its field at 0, false or null.
     */
    @SerializedName("enum_id")
    public int enumId;
    @SerializedName("enum_title")
    public String enumTitle;
    @SerializedName("enum_parent_id")
    public int enumParentId;
    @SerializedName("enum_sort")
    public int enumSort;
    @SerializedName("enum_ico")
    public String enumIco;
    @SerializedName("enum_py")
    public String enumPy;
    @SerializedName("enum_jpy")
    public String enumJpy;
    @SerializedName("addtime")
    public String addtime;
    @SerializedName("isdel")
    public boolean isdel;

    @Override
    public String toString() {
        return "HomeBannerBean{" +
                "enumId=" + enumId +
                ", enumTitle='" + enumTitle + '\'' +
                ", enumParentId=" + enumParentId +
                ", enumSort=" + enumSort +
                ", enumIco='" + enumIco + '\'' +
                ", enumPy='" + enumPy + '\'' +
                ", enumJpy='" + enumJpy + '\'' +
                ", addtime='" + addtime + '\'' +
                ", isdel=" + isdel +
                '}';
    }
}
