/*
 * Single callback that passes an ActivityRechargeReturnBean, the same bean type that IOpenView
 * uses.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

public interface IKMoneyRechargeView extends MvpView {
    void kMoneyRecharge(ActivityRechargeReturnBean response);
}
