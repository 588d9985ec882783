package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InRoomReturnBean implements Serializable, Cloneable {

    /**
     * id : 0
     * showId : 0
     * gender : 0
     * value : 0         //人气
     * level : 0
     * role : 0
     * status : 0
     * vipLevel : 0
     * token : string
     * channelId : 0
     * channelImg : string
     * channelName : string
     * chat_room : string
     * command : string
     * picture : http://pic.qiantucdn.com/58pic/16/96/18/48d58PIC2BP.jpg!/fw/700/watermark/url/L3d0LnBuZw==/align/center
     * style : string
     * name : string
     * sceneId : 0
     * sceneFileName : string
     * noticeRoom : 0
     * noticeUser : 0
     */

    @SerializedName("id")
    public int mId;
    @SerializedName("showId")
    public int mShowId; // 用户showId
    @SerializedName("gender")
    public int mGender; // 性别
    @SerializedName("status")
    public int mStatus; // 房间状态
    @SerializedName("role")
    public int mRole; // 用户角色
    @SerializedName("token")
    public String mToken; // 进入房间Token
    @SerializedName("channelId")
    public int mChannelId; // 渠道ID
    @SerializedName("channelImg")
    public String mChannelImg;
    @SerializedName("channelName")
    public String mChannelName; // 渠道名称
    /**
     * The server key here is chat_room in snake_case, unlike chatRoom in GetRoomInfoReturnBean.
     */
    @SerializedName("chat_room")
    public String mChatRoom; // 聊天室id
    @SerializedName("command")
    public String mCommand;// 公告消息
    @SerializedName("picture")
    public String mPicture; // 用户头像
    @SerializedName("style")
    public String mStyle;
    @SerializedName("name")
    public String mName; // 用户名称
    @SerializedName("sceneId")
    public int mSceneId;
    @SerializedName("sceneFileName")
    public String mSceneFileName;
    @SerializedName("noticeRoom")
    public int mNoticeRoom; // 房间可推送状态
    @SerializedName("noticeUser")
    public int mNoticeUser;// 用户当前房间推送状态
    @SerializedName("value")
    public int mValue;
    /**
     * honor is read as a String here and in InFansReturnBean, but InFansReturnAutoBean keeps it as
     * Object.
     */
    @SerializedName("honor")
    public String mHonor; // 房间贡献值
    @SerializedName("vipLevel")
    public int mVipLevel; //VIP等级
    @SerializedName("level")
    public int mLevel; // 等级
    /**
     * Entries parse as plain InFansReturnBean, so unannotated fields such as mOnline and
     * mTypeContent stay at their defaults after parsing.
     */
    @SerializedName("list")
    public List<InFansReturnBean> mList;

    /**
     * Shallow copy: mList and its entries are shared. Clone each entry to change members
     * independently.
     */
    @Override
    public Object clone() {
        InRoomReturnBean o = null;
        try{
            o = (InRoomReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
