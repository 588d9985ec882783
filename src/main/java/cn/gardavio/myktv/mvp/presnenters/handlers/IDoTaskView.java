/*
 * Single callback doTask that passes the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IDoTaskView extends MvpView {

    void doTask(UserRoomCommonBean response);
}
