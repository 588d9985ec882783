/*
 * Parses a combined result of rooms and users into two lists. Both lists use UsersRoomBean as the
 * element type, so each room object and each user object is read into that same type. Gson ignores
 * any JSON key that type does not declare.
 */
package cn.gardavio.myktv.mvp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserAndRoomReturnBean implements Serializable {

    /**
     * rooms : [{"id":0,"userId":0,"name":"string","location":"string","greet":0,"introduce":"string","scene":"string","picture":"http://b.hiphotos.baidu.com/image/pic/item/09fa513d269759ee8e75be10b8fb43166d22dfa3.jpg","limitPeople":0,"deadline":0,"startTime":0,"endTime":0,"status":0,"recommend":0,"hot":0,"createTime":0,"tempStatus":0,"managerIds":"string","tempPeopleLimit":0,"hundredHonor":0,"hundredHonorDeadline":0,"chatRoom":"string","showId":0}]
     * users : [{"id":0,"tel":"string","password":"string","name":"string","showId":0,"role":0,"head":"http://img3.cache.netease.com/photo/0001/2014-09-03/A248AA966JT20001.jpg","picture":"http://pic47.nipic.com/20140712/9252150_195025911000_2.jpg","level":0,"gender":0,"money":0,"vipLevel":0,"vipStatus":0,"receivePrice":0,"sendPrice":0,"receiveNum":0,"sendNum":0,"hot":0,"status":0,"couple":"string","friend":0,"notice":0,"singNum":0,"honorNum":0,"fan":0,"style":"string","location":"string"}]
     */

    @SerializedName("rooms")
    public ArrayList<UsersRoomBean> mRooms;
    /**
     * ArrayList rather than List fixes the concrete type that Gson builds and that callers
     * receive.
     */
    @SerializedName("users")
    public ArrayList<UsersRoomBean> mUsers;

}
