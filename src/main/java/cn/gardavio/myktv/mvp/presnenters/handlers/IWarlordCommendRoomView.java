/*
 * View contract receiving the warlordCommendRoom reply as a whole list of
 * WarlordCommendRoomReturnBean entries, not as one bean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.WarlordCommendRoomReturnBean;

import java.util.List;

public interface IWarlordCommendRoomView extends MvpView {

    void warlordCommendRoom(List<WarlordCommendRoomReturnBean> warlordCommendRoomReturnBean);
}
