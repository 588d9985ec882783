/*
 * View contract receiving the room-info update reply as a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IUpdateRoomInfoView extends MvpView {

    void updateRoomInfo(UserRoomCommonBean userRoomCommonBean);
}
