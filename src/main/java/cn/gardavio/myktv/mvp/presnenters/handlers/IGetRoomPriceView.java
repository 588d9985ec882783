/*
 * Single callback that passes the view a GetRoomPriceReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;

public interface IGetRoomPriceView extends MvpView {

    void getRoomPrice(GetRoomPriceReturnBean response);
}
