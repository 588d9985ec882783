/*
 * Holds one person entry: Gson-bound profile fields such as id, name, role and level, plus
 * client-side state for online status, temporary muting, the current song and a category. The
 * category sits in a private enum field that is reached only through getTypeContent and
 * setTypeContent. clone returns a shallow copy of all of this state.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InFansReturnBean implements Serializable, Cloneable {

    private type_content mTypeContent;
    public enum type_content{
        /**
         * Each constant carries a number: 0 for type_super_role, then -1 through -6 for the rest
         * in declared order. getValue returns that number.
         */
        type_super_role(0),type_host(-1),type_audi(-2),type_sing(-3),type_online(-4),type_house(-5),type_please(-6);
        int value;

        type_content(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Enum constants are single shared instances, so setting a value here changes it for every
         * holder of that constant.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * id : 0
     * name : string
     * picture : http://img0.imgtn.bdimg.com/it/u=2587525533,3700096145&fm=23&gp=0.jpg
     * gender : 0
     * role : 0
     * level : 0
     * vipLevel : 0
     * style : string
     * status : 0
     */
    public boolean isDown=false;

    public boolean mOnline;     //在线状态

    public String mLrc;
    public boolean mTempMuted; // 临时禁麦
    public long    mTempMuteDuration;
    public int mRoleComing;
    public String mSongUrl;     //歌曲url
    public String mSongName;     //歌曲name
    public String mHonor;   //房间贡献值

    public String mToken;    //token 进入房间令牌
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("picture")
    public String mPicture;
    @SerializedName("gender")
    public int mGender; // sex
    @SerializedName("role")
    public int mRole; // role 角色
    @SerializedName("level")
    public int       mLevel;   //level 等级
    @SerializedName("vipLevel")
    public int       mVipLevel;   //vipLevel VIP等级
    @SerializedName("style")
    public String mStyle; //style 风格标签
    @SerializedName("status")
    public int       mStatus;   //status


    public type_content getTypeContent() {
        return mTypeContent;
    }

    public void setTypeContent(type_content typeContent) {
        mTypeContent = typeContent;
    }

    /**
     * Returns this type without a cast. The copy is shallow, which is enough because the fields
     * are primitives, Strings and an enum.
     */
    @Override
    public InFansReturnBean clone() {
        InFansReturnBean o = null;
        try{
            o = (InFansReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
