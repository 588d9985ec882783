/*
 * View contract receiving withdraw records as a list whose entries share the ReChargeRecordOutBean
 * type.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.ReChargeRecordOutBean;

import java.util.List;

public interface IWithDrawRecordsView extends MvpView {

    void withDrawRecords(List<ReChargeRecordOutBean> reChargeRecordOutBeans);
}
