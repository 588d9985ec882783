/*
 * Single callback that passes the view a GetNoticeRoomReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetNoticeRoomReturnBean;

public interface IGetNoticeRoomView extends MvpView {

    void getNoticeRoom(GetNoticeRoomReturnBean response);
}
