/*
 * Turns a room notice on or off for a room and message type; both calls send the same two ints and
 * return UserRoomCommonBean, differing only in the service method used.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.INoticeRoomModel;

import io.reactivex.Observable;

public class NoticeRoomModelImpl implements INoticeRoomModel {
    @Override
    public Observable<UserRoomCommonBean> noticeRoom(int roomId, int messageTypeId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().noticeRoom(roomId,messageTypeId));
    }

    @Override
    public Observable<UserRoomCommonBean> noticeRoomCancel(int roomId, int messageTypeId) {
        // Nothing here tracks whether a notice is active, so cancelling twice simply sends two
        // requests.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().noticeRoomCancel(roomId,messageTypeId));
    }
}
