/*
 * A contact entry whose id, name and picture come from JSON keys that differ from the field names.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageUserReturnBean implements Serializable {

    @SerializedName("id")
    public String mGetContactId;
    @SerializedName("name")
    public String mGetFromNick;
    @SerializedName("picture")
    public String mGetPicture;


    /**
     * These four have no annotation, so Gson matches them only to keys spelled exactly like the
     * field names; when those keys are absent they stay zero or null until assigned.
     */
    public int mGetUnreadCount;
    public long mGetTime;
    public String mGetContent;
    public String mGetFromAccount;

}
