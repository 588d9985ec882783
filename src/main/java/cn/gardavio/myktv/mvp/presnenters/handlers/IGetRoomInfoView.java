/*
 * Single callback that hands the view a GetRoomInfoReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetRoomInfoReturnBean;

public interface IGetRoomInfoView extends MvpView{

    void getRoomInfo(GetRoomInfoReturnBean response);
}
