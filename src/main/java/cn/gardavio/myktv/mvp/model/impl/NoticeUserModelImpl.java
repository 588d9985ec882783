/*
 * Has the same on/off shape as NoticeRoomModelImpl but is keyed by roomId and userId; noticeUser
 * and noticeUserCancel each send one request returning UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.INoticeUserModel;

import io.reactivex.Observable;

public class NoticeUserModelImpl implements INoticeUserModel {
    @Override
    public Observable<UserRoomCommonBean> noticeUser(int roomId, int userId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().noticeUser(roomId,userId));
    }

    @Override
    public Observable<UserRoomCommonBean> noticeUserCancel(int roomId, int userId) {
        // No local flag records the notice state, so callers decide which of the two to call.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().noticeUserCancel(roomId,userId));
    }

}
