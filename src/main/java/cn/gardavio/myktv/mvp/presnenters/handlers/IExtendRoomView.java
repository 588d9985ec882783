/*
 * Single callback extendRoom that hands the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IExtendRoomView extends MvpView {
    void extendRoom(UserRoomCommonBean response);
}
