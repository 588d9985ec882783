/*
 * Sends an open request for a user, product, total price and payment type, returning an Observable
 * of ActivityRechargeReturnBean as KMoneyRechargeModelImpl does.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IOpenModel;

import io.reactivex.Observable;

public class OpenModelImpl implements IOpenModel {
    @Override
    public Observable<ActivityRechargeReturnBean> open(int userId, int prodId, int totalPrice, int payType) {
        return EasyRequest.getInstance().transition(ActivityRechargeReturnBean.class, EasyRequest.getInstance().getService().open(userId,prodId,totalPrice,payType));
    }
}
