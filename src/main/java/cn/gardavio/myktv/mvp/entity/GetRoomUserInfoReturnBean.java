/*
 * Binds a response about a user in a room: a nice-number flag, a notice flag, the nested user
 * record parsed as GetUserBasicReturnBean, and a list of honor strings.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRoomUserInfoReturnBean implements Serializable, Cloneable {


    /**
     * isNiceNumber : 0
     * user : {"id":0,"tel":"string","password":"string","name":"string","showId":0,"role":0,"head":"http://img3.cache.netease.com/photo/0001/2014-09-03/A248AA966JT20001.jpg","picture":"http://pic47.nipic.com/20140712/9252150_195025911000_2.jpg","level":0,"gender":0,"money":0,"vipLevel":0,"vipStatus":0,"receivePrice":0,"sendPrice":0,"receiveNum":0,"sendNum":0,"hot":0,"status":0,"couple":"string","friend":0,"notice":0,"singNum":0,"honorNum":0,"fan":0,"style":"string","location":"string","viewMeUnread":0}
     * honors : []
     */

    @SerializedName("isNiceNumber")
    public int mIsNiceNumber;
    /**
     * Not in the sample above; when the key is absent, Gson leaves it at 0.
     */
    @SerializedName("noticeStatus")
    public int mNoticeStatus;
    @SerializedName("user")
    public GetUserBasicReturnBean mUser;
    @SerializedName("honors")
    public List<String> mHonors;

    /**
     * Shallow copy: the clone shares mUser and mHonors with the original rather than copying them.
     */
    @Override
    public Object clone() {
        GetRoomUserInfoReturnBean o = null;
        try{
            o = (GetRoomUserInfoReturnBean)super.clone();
        } catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return  o;
    }
}
