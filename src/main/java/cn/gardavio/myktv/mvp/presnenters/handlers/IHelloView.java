/*
 * Five callbacks: addRoomWelcomeMessage passes one HelloReturnBean and getRoomWelcomeMessage
 * passes a list of them, while the delete callback and both update callbacks each pass a
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.HelloReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import java.util.List;

public interface IHelloView extends MvpView {
    void addRoomWelcomeMessage(HelloReturnBean response);

    void deleteRoomWelcomeMessage(UserRoomCommonBean response);

    void updateRoomWelcome(UserRoomCommonBean response);

    void updateRoomWelcomeMessage(UserRoomCommonBean response);

    void getRoomWelcomeMessage(List<HelloReturnBean> response);
}
