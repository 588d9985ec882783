/*
 * Single callback records that hands the view a list of RechargeRecordInBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.RechargeRecordInBean;

import java.util.List;

public interface IRecordsView extends MvpView {

    void records(List<RechargeRecordInBean> response);
}
