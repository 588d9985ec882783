/*
 * Starts a K-money recharge for a user and product and returns an Observable of
 * ActivityRechargeReturnBean, the same type OpenModelImpl returns.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IKMoneyRechargeModel;

import io.reactivex.Observable;

public class KMoneyRechargeModelImpl implements IKMoneyRechargeModel {
    @Override
    public Observable<ActivityRechargeReturnBean> kMoneyRecharge(int userId, int prodId, int totalPrice, int payNum, int pType) {
        // Five ints go out by position; totalPrice and payNum are not cross-checked here.
        return EasyRequest.getInstance().transition(ActivityRechargeReturnBean.class,EasyRequest.getInstance().getService().kMoneyRecharge(userId,prodId,totalPrice,payNum,pType));
    }
}
