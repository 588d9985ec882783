/*
 * Model contract with two Observable calls: a list of activity entries for a room id, and a single
 * recharge result for an id, a count and a rechargeId.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IActivityRechargeModel {
    Observable<List<ActivityIndexReturnBean>> activityIndex(int roomId);

    Observable<ActivityRechargeReturnBean> activityRecharge(int id, int count, int rechargeId);
}
