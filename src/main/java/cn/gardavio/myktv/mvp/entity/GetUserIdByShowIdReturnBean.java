package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserIdByShowIdReturnBean implements Serializable {

    /**
     * id : 0
     * gender : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("gender")
    public int mGender;

}
