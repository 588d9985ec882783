package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DressReturnBean implements Serializable,Cloneable{
    @SerializedName("command")
    public String mCommand;
    @SerializedName("money")
    public int mMoney;
    @SerializedName("types")
    public List<DressOuterReturnBean> mTypes;
    /** The gender that the outfits were asked for; DressPresenter sets it, the reply has no such key. */
    public int mGender;

    @Override
    public Object clone() {
        DressReturnBean dressReturnBean = null;
        try {
            dressReturnBean = (DressReturnBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return dressReturnBean;
    }
}
