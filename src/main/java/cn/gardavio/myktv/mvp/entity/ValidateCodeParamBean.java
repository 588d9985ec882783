/*
 * Pairs a phone number with a code, both as strings, under the keys phone and code.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateCodeParamBean implements Serializable {
    @SerializedName("code")
    public String mCode;
    @SerializedName("phone")
    public String mPhone;
}
