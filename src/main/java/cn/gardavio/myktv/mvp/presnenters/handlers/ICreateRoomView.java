/*
 * Single callback that passes one GetMyRoomReturnBean.ListBean entry, not the whole bean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

public interface ICreateRoomView extends MvpView {

    void createRoom(GetMyRoomReturnBean.ListBean response);
}
