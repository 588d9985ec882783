/*
 * Three callbacks, each handing the view a list of a different bean: HallRoomReturnBean,
 * HallRoomHotReturnBean or HallAdReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;

import java.util.List;

public interface IHallView extends MvpView {

    void hallCommendRoom(List<HallRoomReturnBean> response);

    void hallHotRoom(List<HallRoomHotReturnBean> response);

    void hallAd(List<HallAdReturnBean> response);
}
