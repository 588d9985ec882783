/*
 * A three-level structure for Gson. The root list holds ListBeanX groups, each with a name, an
 * image, an id, a status and a list of ListBean items that carry a picture, a name, an id, a num
 * and a packageActivityId.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TempBean implements Serializable {


    @SerializedName("list")
    public List<ListBeanX> mList;

    /**
     * Static, so Gson can build it without an enclosing TempBean instance.
     */
    public static class ListBeanX {

        @SerializedName("name")
        public String mName;
        @SerializedName("image")
        public String mImage;
        @SerializedName("id")
        public int mId;
        @SerializedName("status")
        public int mStatus;
        @SerializedName("list")
        public List<ListBean> mList;

        public static class ListBean {

            @SerializedName("picture")
            public String mPicture;
            @SerializedName("name")
            public String mName;
            @SerializedName("id")
            public int mId;
            @SerializedName("num")
            public int mNum;
            @SerializedName("packageActivityId")
            public int mPackageActivityId;
        }
    }
}
