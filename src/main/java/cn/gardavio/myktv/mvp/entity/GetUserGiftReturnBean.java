package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetUserGiftReturnBean implements Serializable {


    /**
     * Same element type as GetTrumpetReturnBean's list. Null when the key is absent.
     */
    @SerializedName("list")
    public List<GiftReturnBean> mList;
}
