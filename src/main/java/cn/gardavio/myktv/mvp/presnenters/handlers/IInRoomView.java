/*
 * Eight callbacks through which a view receives room results. inRoom, monitorRoomUser and
 * getTrumpet each get their own bean, and getFriend gets a list of InFansReturnBean. The four
 * others, addUserPermission, deleteUserPermission, noticeRoom and sendTrumpet, all share
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.MonitorRoomUserReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import java.util.List;

public interface IInRoomView extends MvpView {

    void inRoom(InRoomReturnBean response);

    void addUserPermission(UserRoomCommonBean response);

    void deleteUserPermission(UserRoomCommonBean response);

    void noticeRoom(UserRoomCommonBean response);

    void monitorRoomUser(MonitorRoomUserReturnBean response);

    void getFriend(List<InFansReturnBean> response);

    void sendTrumpet(UserRoomCommonBean response);

    void getTrumpet(GetTrumpetReturnBean response);
}
