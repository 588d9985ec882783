/*
 * View contract that receives the common reply of a marry-money send request.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface ISendMarryMoneyView extends MvpView {

    void sendMarryMoney(UserRoomCommonBean userRoomCommonBean);
}
