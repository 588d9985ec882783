/*
 * Holds a single value read from the JSON key code, kept as a String.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneCodeReturnBean implements Serializable{
    @SerializedName("code")
    public String mCode;
}
