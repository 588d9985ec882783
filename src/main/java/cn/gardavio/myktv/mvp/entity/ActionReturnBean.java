/*
 * Holds one entry read by Gson from the id, level, name and picture keys, plus a client-only
 * selection flag, and can copy itself through clone.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionReturnBean implements Serializable,Cloneable {
    @SerializedName("id")
    public int mId;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    public boolean isSelected=false;
    /** The track (1 fast, 2 slow) that the list was asked for; GetActionPresenter sets it. */
    public int mTrack;

    /**
     * Object.clone makes a shallow copy, so the copy and the original share their name and picture
     * String references.
     */
    @Override
    public Object clone() {
        ActionReturnBean clone = null;
        try {
            clone = (ActionReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
