/*
 * Forwards a room id, user id and amount to the service's sendMarryMoney and converts the reply to
 * UserRoomCommonBean via EasyRequest's transition.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ISendMarryMoneyModel;

import io.reactivex.Observable;

public class SendMarryMoneyModelImpl implements ISendMarryMoneyModel {
    /**
     * The amount is an int passed with no range check.
     */
    @Override
    public Observable<UserRoomCommonBean> sendMarryMoney(int roomId, int userId, int amount) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().sendMarryMoney(roomId, userId, amount)
                );
    }
}
