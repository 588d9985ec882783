/*
 * Declares one write that sets an int count for a roomId, answered by UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IUpdateRoomUserCntModel {
    Observable<UserRoomCommonBean> updateRoomUserCnt(int roomId, int count);
}
