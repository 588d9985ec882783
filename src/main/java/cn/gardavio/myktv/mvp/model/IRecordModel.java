/*
 * Declares one paged per-user query that emits a List of RechargeRecordInBean through an
 * Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.RechargeRecordInBean;

import io.reactivex.Observable;

import java.util.List;

public interface IRecordModel {
    Observable<List<RechargeRecordInBean>> records(int userId, int page, int pageSize);
}
