/*
 * Declares one paged per-user query that emits a List of ReChargeRecordOutBean, using the same
 * userId, page and pageSize order as IRecordModel.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.ReChargeRecordOutBean;

import io.reactivex.Observable;

import java.util.List;

public interface IWithDrawRecordsModel {
    Observable<List<ReChargeRecordOutBean>> getDrawRecords(int userId, int page, int pageSize);
}
