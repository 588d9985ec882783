/*
 * Gson target holding a single int read from the status key.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMessageStatusReturnBean implements Serializable{
    @SerializedName("status")
    public int mStatus;
}
