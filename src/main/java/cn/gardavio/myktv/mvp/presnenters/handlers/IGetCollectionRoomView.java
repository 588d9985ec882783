/*
 * Single callback that hands the view a whole GetMyRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

public interface IGetCollectionRoomView extends MvpView {

    void getCollectionRoom(GetMyRoomReturnBean response);
}
