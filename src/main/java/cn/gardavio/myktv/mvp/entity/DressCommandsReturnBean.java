/*
 * Gson target for an entry with cateId, command and id keys; command is the only String.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DressCommandsReturnBean implements Serializable{
    @SerializedName("cateId")
    public int mCateId;
    @SerializedName("command")
    public String mCommand;
    @SerializedName("id")
    public int mId;
}
