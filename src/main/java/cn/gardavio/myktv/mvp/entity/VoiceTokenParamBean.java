/*
 * Gathers a channel, an app id, an int uid and an app certificate under JSON keys for Gson.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoiceTokenParamBean implements Serializable {
    /**
     * Written and read under the key channelName, not under the field's own name.
     */
    @SerializedName("channelName")
    public String mChannelId;
    @SerializedName("appID")
    public String mAppID;
    @SerializedName("uid")
    public int mUid;
    @SerializedName("appCertificate")
    public String mAppCertificate;

}
