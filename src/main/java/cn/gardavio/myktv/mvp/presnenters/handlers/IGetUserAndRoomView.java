/*
 * Single callback that passes the view a GetUserAndRoomReturnBean result; extends MvpView.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetUserAndRoomReturnBean;

public interface IGetUserAndRoomView extends MvpView {
    void getUserAndRoom(GetUserAndRoomReturnBean response);
}
