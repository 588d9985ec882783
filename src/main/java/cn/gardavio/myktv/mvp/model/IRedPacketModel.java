/*
 * Groups three per-user calls. One creates with roomId, count, totalMoney and a String type. The
 * other two take packetId; one is answered by UserRoomCommonBean and the other by
 * RedPacketReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IRedPacketModel {
    Observable<UserRoomCommonBean> redPacketAdd(int userId, int roomId, int count, int totalMoney, String type);

    Observable<UserRoomCommonBean> redPacketGrap(int userId, int packetId);

    Observable<RedPacketReturnBean> redPacketView(int userId, int packetId);
}
