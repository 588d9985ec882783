/*
 * Single callback that hands the view a GetRoomUserInfoReturnBean result; extends MvpView.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;

public interface IGetRoomUserInfoView extends MvpView {

    void getRoomUserInfo(GetRoomUserInfoReturnBean response);
}
