/*
 * View contract receiving the replies of the banId and banTalk requests, both delivered as
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface ISuperManagerView extends MvpView {
    void banId(UserRoomCommonBean userRoomCommonBean);

    void banTalk(UserRoomCommonBean userRoomCommonBean);
}
