/*
 * Declares one call that takes uid, amount, flag and days, emitting ActivityRechargeReturnBean
 * like IKMoneyRechargeModel.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

import io.reactivex.Observable;

public interface IOpenModel {
    Observable<ActivityRechargeReturnBean> open(int uid, int amount, int flag, int days);
}
