/*
 * Gson fills these public fields from a room-entry event: a top-level id, and a data block holding
 * operator and target nicknames and ids. The ext block inside data holds the entering user's
 * profile.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户进房间操作返回
 */

public class YunInRoomReturnBean implements Serializable {

    @SerializedName("data")
    public DataBean mData;
    @SerializedName("id")
    public int mId;

    public static class DataBean {

        @SerializedName("ext")
        public ExtBean mExt;
        @SerializedName("opeNick")
        public String mOpeNick;
        @SerializedName("operator")
        public String mOperator;
        /**
         * Gson leaves these lists null, not empty, when their keys are absent from the JSON.
         */
        @SerializedName("tarNick")
        public List<String> mTarNick;
        @SerializedName("target")
        public List<String> mTarget;

        /**
         * Profile of the user who entered. When the JSON omits a key, the int fields stay 0 and
         * the strings stay null, because Gson only sets keys it finds.
         */
        public static class ExtBean {
            /**
             * id : 用户id
             * level : 用户等级
             * name : 用户名称
             * picture : 用户头像
             * role : 用户角色
             * vipLevel : vip等级
             */

            @SerializedName("gender")
            public int mGender;
            @SerializedName("id")
            public int mId;
            @SerializedName("level")
            public int mLevel;
            @SerializedName("name")
            public String mName;
            @SerializedName("picture")
            public String mPicture;
            @SerializedName("role")
            public int mRole;
            @SerializedName("style")
            public String mStyle;
            @SerializedName("vipLevel")
            public int mVipLevel;
        }
    }
}
