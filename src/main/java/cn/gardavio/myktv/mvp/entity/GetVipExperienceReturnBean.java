/*
 * Combines a user's VIP level and score, a second pair of level and score from highVipLevel and
 * highVipScore, the user's id, name, picture, level and experience, and a list of score entries.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetVipExperienceReturnBean implements  Serializable, Cloneable{

    /**
     * vipLevel : 0
     * vipScore : 0
     * highVipLevel : 0
     * highVipScore : 0
     * list : [{"money":0,"vipScore":0,"vipLevel":0,"status":0},{"money":0,"vipScore":0,"vipLevel":0,"status":0}]
     * userId : 0
     * name : string
     * picture : http://pic47.nipic.com/20140712/9252150_195025911000_2.jpg
     * level : 0
     * experience : 0
     */

    @SerializedName("vipLevel")
    public int mVipLevel;
    @SerializedName("vipScore")
    public int mVipScore;
    @SerializedName("highVipLevel")
    public int mHighVipLevel;
    @SerializedName("highVipScore")
    public int mHighVipScore;
    @SerializedName("userId")
    public int mUserId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("experience")
    public int mExperience;
    /**
     * Items carry the sample's money, vipScore, vipLevel and status keys and are parsed as
     * ScoreReturnBean.
     */
    @SerializedName("list")
    public List<ScoreReturnBean> mList;

    /**
     * Shallow copy: the int and String fields are copied, but mList is shared, so edits to the
     * list affect both objects.
     */
    @Override
    public Object clone() {
        GetVipExperienceReturnBean o = null;
        try{
            o = (GetVipExperienceReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
