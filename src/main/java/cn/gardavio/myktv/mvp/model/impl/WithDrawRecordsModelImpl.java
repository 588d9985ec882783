/*
 * Fetches one page of records for a user through the service's withDrawRecords and yields them as
 * a list of ReChargeRecordOutBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.ReChargeRecordOutBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IWithDrawRecordsModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class WithDrawRecordsModelImpl implements IWithDrawRecordsModel {


    /**
     * pageSize comes before pageNo and is forwarded in that same order; neither value is checked
     * here.
     */
    @Override
    public Observable<List<ReChargeRecordOutBean>> getDrawRecords(int userId, int pageSize, int pageNo) {
        return EasyRequest.getInstance()
                .transitionListData(
                        new TypeToken<List<ReChargeRecordOutBean>>() {
                        },
                        EasyRequest.getInstance().getService().withDrawRecords(userId, pageSize, pageNo)
                );
    }
}
