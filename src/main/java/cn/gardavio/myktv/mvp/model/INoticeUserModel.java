/*
 * Mirrors INoticeRoomModel for users: one call and its cancel counterpart, both keyed by userId
 * and followUserId, returning UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface INoticeUserModel {
    Observable<UserRoomCommonBean> noticeUser(int userId, int followUserId);

    Observable<UserRoomCommonBean> noticeUserCancel(int userId, int followUserId);
}
