/*
 * Two callbacks, noticeUser and noticeUserCancel, each handing the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface INoticeUserView extends MvpView {

    void noticeUserCancel(UserRoomCommonBean response);

    void noticeUser(UserRoomCommonBean response);
}
