/*
 * Holds one string read from the JSON key obj.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRoomCommonBean implements Serializable {
    @SerializedName("obj")
    public String mObj;
}
