/*
 * Single callback banRoom that hands the view a UserRoomCommonBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IBanRoomView extends MvpView {

    void banRoom(UserRoomCommonBean response);
}
