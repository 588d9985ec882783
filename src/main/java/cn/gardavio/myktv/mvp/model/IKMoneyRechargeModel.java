/*
 * Declares one recharge call that takes uid, amount, flag, money2k and payChannel as ints,
 * emitting ActivityRechargeReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

import io.reactivex.Observable;

public interface IKMoneyRechargeModel {
    Observable<ActivityRechargeReturnBean> kMoneyRecharge(int uid, int amount, int flag, int money2k, int payChannel);
}
