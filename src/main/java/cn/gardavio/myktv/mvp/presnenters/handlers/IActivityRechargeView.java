/*
 * Callbacks through which a view receives a list of ActivityIndexReturnBean and a single
 * ActivityRechargeReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

import java.util.List;

public interface IActivityRechargeView extends MvpView {
    void activityIndex(List<ActivityIndexReturnBean> response);

    void activityRecharge(ActivityRechargeReturnBean response);
}
