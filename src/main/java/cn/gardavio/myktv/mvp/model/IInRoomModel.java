/*
 * Collects room-related calls on one interface: entering a room, reading friend, singer and
 * trumpet data, and writes for singing, trumpets, permissions and monitoring. inRoom, the two list
 * reads, getTrumpet and monitorRoomUser return their own bean types. The other four calls return
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.MonitorRoomUserReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

import java.util.List;

public interface IInRoomModel {
    Observable<InRoomReturnBean> inRoom(int userId, int targetId);

    Observable<List<InFansReturnBean>> getFriend(int userId);

    /**
     * Returns the same InFansReturnBean item type as getFriend, so both lists can be handled by
     * the same item code.
     */
    Observable<List<InFansReturnBean>> getUserRoomSing(int userId);

    Observable<GetTrumpetReturnBean> getTrumpet(int roomId);

    Observable<UserRoomCommonBean> userRoomSing(int roomId, int userId, int songId);

    /**
     * Argument order matters here: all four extras are Strings, and type, count and flag are ints,
     * so swapping any of them still compiles.
     */
    Observable<UserRoomCommonBean> sendTrumpet(int roomId, int userId, int type, int count, int flag, String extra1, String extra2, String extra3, String extra4);

    Observable<UserRoomCommonBean> addRoomPermission(int userId, int roomId, int flag);

    Observable<MonitorRoomUserReturnBean> monitorRoomUser(int userId, int roomId, int type, String extra1, String extra2, String extra3);

    /**
     * Removes by rowId rather than by roomId, unlike addRoomPermission.
     */
    Observable<UserRoomCommonBean> deleteUserPermission(int userId, int rowId);
}
