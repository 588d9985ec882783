/*
 * Holds the single token string read from the JSON key token.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceTokenReturnBean implements Serializable {
    @SerializedName("token")
    public String mToken;
}
