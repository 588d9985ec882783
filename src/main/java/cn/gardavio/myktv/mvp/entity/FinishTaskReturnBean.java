/*
 * Gson target holding two int keys, experience and status.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FinishTaskReturnBean implements Serializable{
    @SerializedName("experience")
    public int mExperience;
    @SerializedName("status")
    public int mStatus;
}
