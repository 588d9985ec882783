/*
 * Pairs a room id with the user's own room name.
 */
package cn.gardavio.myktv.mvp.entity;

import java.io.Serializable;

public class GetUserRoomReturnBean implements Serializable {
    public int    id; //id
    public String userRoomName; //userRoomName  我的房间名
}
