/*
 * Loads day and week lists of DayWeekReturnBean for an id. Both methods follow one pattern: call
 * the matching service endpoint, then decode its list through EasyRequest.transitionListData.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.DayWeekReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IDayWeekModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class DayWeekModelImpl implements IDayWeekModel {
    @Override
    public Observable<List<DayWeekReturnBean>> day(int id) {
        // The TypeToken subclass captures List<DayWeekReturnBean> at runtime so the list can be
        // decoded despite erasure. week repeats the same token.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<DayWeekReturnBean>>() {
        }, EasyRequest.getInstance().getService().day(id));
    }

    @Override
    public Observable<List<DayWeekReturnBean>> week(int id) {
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<DayWeekReturnBean>>() {
        }, EasyRequest.getInstance().getService().week(id));
    }
}
