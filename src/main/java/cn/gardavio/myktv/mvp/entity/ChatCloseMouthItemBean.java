/*
 * Gson target for the data object of ChatCloseMouthReturnBean: an int muteDuration, operator and
 * opeNick Strings, and the target and tarNick arrays read as String lists.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatCloseMouthItemBean implements Serializable {
    @SerializedName("muteDuration")
    public int mMuteDuration;
    @SerializedName("opeNick")
    public String mOpeNick;
    @SerializedName("operator")
    public String mOperator;
    @SerializedName("tarNick")
    public List<String> mTarNick;
    @SerializedName("target")
    public List<String> mTarget;
}
