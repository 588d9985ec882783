/*
 * Gson-mapped event for a user leaving the microphone. Besides the operator and target names, data
 * carries a queueChange whose content reuses the YunInnerSingReturnBean singer record.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户唱歌下麦后，操作
 */

public class YunOuterSingReturnBean implements Serializable {

    @SerializedName("data")
    public DataBean mData;
    @SerializedName("id")
    public int mId;

    public static class DataBean {

        @SerializedName("opeNick")
        public String mOpeNick;
        @SerializedName("operator")
        public String mOperator;
        @SerializedName("queueChange")
        public QueueChangeBean mQueueChange;
        @SerializedName("tarNick")
        public List<String> mTarNick;
        @SerializedName("target")
        public List<String> mTarget;

        /**
         * The _e and key values stay as raw strings. Content is parsed into a full singer record,
         * so its keys must match that class.
         */
        public static class QueueChangeBean {

            @SerializedName("_e")
            public String mE;
            @SerializedName("content")
            public YunInnerSingReturnBean mContent;
            @SerializedName("key")
            public String mKey;
        }
    }
}
