/*
 * Model contract with a weekly call and a daily call for a room id, each emitting a list of the
 * same bean type.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.DayWeekReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IDayWeekModel {
    Observable<List<DayWeekReturnBean>> week(int roomId);

    Observable<List<DayWeekReturnBean>> day(int roomId);
}
