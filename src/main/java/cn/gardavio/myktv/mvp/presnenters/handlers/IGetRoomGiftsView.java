/*
 * Single callback that passes the view a GetRoomGiftsReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;

public interface IGetRoomGiftsView extends MvpView{

    void getRoomGifts(GetRoomGiftsReturnBean response);
}
