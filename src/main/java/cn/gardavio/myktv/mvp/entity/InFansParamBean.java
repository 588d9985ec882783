package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable and no public clone, so it cannot go through Java serialization, and other
 * classes cannot call clone on it.
 */
public class InFansParamBean implements Cloneable{
    /**
     * id : 0
     * name : string
     * picture : http://www.ubqq.com/thumb/SZjpg/crop/180180/u/2017/1019/15086793097396.jpg.thumb.90.jpg
     * gender : 0
     * level : 0
     * vipLevel : 0
     * role : 0
     * type : 0
     * style : string
     */

    @SerializedName("id")
    public int    mId;       //id
    @SerializedName("name")
    public String mName;     //name
    @SerializedName("picture")
    public String mPicture;  //picture
    @SerializedName("gender")
    public int mGender;      //sex
    @SerializedName("level")
    public int    mLevel;   //level 等级
    @SerializedName("vipLevel")
    public int mVipLevel;
    @SerializedName("role")
    public int    mRole;    //role 角色
    @SerializedName("type")
    public int    mType;    //type
    @SerializedName("style")
    public String mStyle;   //style 风格标签

}
