package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a user/room search: a user or a room, both read for their id, name and picture.
 */
public class UsersRoomBean implements Serializable {
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
}
