/*
 * Declares a matching pair of calls on the same userId and roomId, one to set and one to cancel,
 * both answered by UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface INoticeRoomModel {
    Observable<UserRoomCommonBean> noticeRoom(int userId, int roomId);

    Observable<UserRoomCommonBean> noticeRoomCancel(int userId, int roomId);
}
