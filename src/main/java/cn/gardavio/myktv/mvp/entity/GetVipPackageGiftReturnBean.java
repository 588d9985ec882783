/*
 * Wraps a response's list key as GiftBagOuterReturnBean packages; the list is null when the key is
 * absent.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetVipPackageGiftReturnBean implements Serializable {

    @SerializedName("list")
    public List<GiftBagOuterReturnBean> mList;

}
