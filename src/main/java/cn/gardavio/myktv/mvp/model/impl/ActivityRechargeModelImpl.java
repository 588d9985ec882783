/*
 * Forwards two activity calls to the EasyRequest service and converts each reply. activityRecharge
 * yields one ActivityRechargeReturnBean for a room, user and type. activityIndex yields a list of
 * ActivityIndexReturnBean for a type.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.ActivityIndexReturnBean;
import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IActivityRechargeModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class ActivityRechargeModelImpl implements IActivityRechargeModel {
    @Override
    public Observable<ActivityRechargeReturnBean> activityRecharge(int roomId, int userId, int type) {
        return EasyRequest.getInstance().transition(ActivityRechargeReturnBean.class,
                EasyRequest.getInstance().getService().activityRecharge(roomId, userId, type));
    }

    @Override
    public Observable<List<ActivityIndexReturnBean>> activityIndex(int type) {
        // The anonymous TypeToken subclass keeps the full List<ActivityIndexReturnBean> type at
        // runtime, which a Class literal cannot express, so the list path needs it instead of a
        // class.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<ActivityIndexReturnBean>>() {
        }, EasyRequest.getInstance().getService().activityIndex(type));
    }
}
