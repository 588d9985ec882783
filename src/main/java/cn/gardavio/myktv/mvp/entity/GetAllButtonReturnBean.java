/*
 * Gson target holding one String, read from the button key.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAllButtonReturnBean implements Serializable{
    @SerializedName("button")
    public String mButton;
}
