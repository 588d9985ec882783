/*
 * Two callbacks, noticeRoom and noticeRoomCancel, each passing the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface INoticeRoomView extends MvpView {
    void noticeRoomCancel(UserRoomCommonBean response);

    void noticeRoom(UserRoomCommonBean response);
}
