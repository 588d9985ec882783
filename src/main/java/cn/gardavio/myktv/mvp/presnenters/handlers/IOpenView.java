/*
 * Single callback open that passes the view an ActivityRechargeReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

public interface IOpenView extends MvpView {

    void open(ActivityRechargeReturnBean response);
}
