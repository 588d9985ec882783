/*
 * Single callback getKtvRoom that hands the view a list of KTVRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;

import java.util.List;

public interface IKTVRoomView extends MvpView{

    void getKtvRoom(List<KTVRoomReturnBean> response);
}
