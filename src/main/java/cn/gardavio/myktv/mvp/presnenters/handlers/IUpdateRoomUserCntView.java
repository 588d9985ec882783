/*
 * View contract receiving the reply of the room user-count update as UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IUpdateRoomUserCntView extends MvpView {

    void updateRoomUserCnt(UserRoomCommonBean userRoomCommonBean);
}
