/*
 * Declares one call taking two user ids and an int money, answered by UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface ISendMarryMoneyModel {
    Observable<UserRoomCommonBean> sendMarryMoney(int userId, int targetUserId, int money);
}
