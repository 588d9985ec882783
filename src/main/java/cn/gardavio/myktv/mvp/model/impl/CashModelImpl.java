/*
 * Forwards a cash application to the EasyRequest service with all six arguments in declared order
 * and maps the reply to UserRoomCommonBean. Both the string money and the double money2 are sent
 * as given, with no conversion between them.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ICashModel;

import io.reactivex.Observable;

public class CashModelImpl implements ICashModel {
    @Override
    public Observable<UserRoomCommonBean> applyCash(int userId, int moneyType, String password, String money, double money2, int roomId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class, EasyRequest.getInstance().getService().applyCash(userId,moneyType,password,money,money2,roomId));
    }
}
