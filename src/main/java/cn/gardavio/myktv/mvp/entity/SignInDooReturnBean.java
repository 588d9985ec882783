/*
 * A gift count and picture that can be copied with clone.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignInDooReturnBean implements Serializable,Cloneable{
    @SerializedName("giftNum")
    public int mGiftNum;
    @SerializedName("picture")
    public String mPicture;

    /**
     * super.clone copies both fields shallowly. The catch cannot run because the class implements
     * Cloneable, so the result is never null.
     */
    @Override
    public Object clone() {
        SignInDooReturnBean bean = null;
        try{
            bean = (SignInDooReturnBean) super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
