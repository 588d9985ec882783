/*
 * Gson-mapped event for a user removed from a room, or made or unmade an admin. It has the same
 * shape as YunInRoomReturnBean without the ext profile: an id plus operator and target names and
 * ids.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户被踢下房间；被提升为管理或者取消管理
 */

public class YunOutRoomReturnBean implements Serializable {

    @SerializedName("data")
    public DataBean mData;
    @SerializedName("id")
    public int mId;

    public static class DataBean {

        @SerializedName("opeNick")
        public String mOpeNick;
        @SerializedName("operator")
        public String mOperator;
        @SerializedName("tarNick")
        public List<String> mTarNick;
        @SerializedName("target")
        public List<String> mTarget;
    }
}
