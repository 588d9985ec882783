/*
 * Single callback that hands the view a GetMyRoomReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

public interface IGetMyRoomView extends MvpView {

    void getMyRoom(GetMyRoomReturnBean response);
}
