/*
 * Three callbacks: redPacketView passes a RedPacketReturnBean, while redPacketAdd and
 * redPacketGrap each pass a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IRedPacketView extends MvpView {
    void redPacketView(RedPacketReturnBean response);

    void redPacketAdd(UserRoomCommonBean response);

    void redPacketGrap(UserRoomCommonBean response);
}
