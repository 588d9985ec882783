/*
 * Fetches one page of a user's recharge records as an Observable of RechargeRecordInBean lists.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.RechargeRecordInBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IRecordModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class RecordsModelImpl implements IRecordModel {
    @Override
    public Observable<List<RechargeRecordInBean>> records(int userId, int page, int size) {
        // The TypeToken preserves List<RechargeRecordInBean> for transitionListData, and page and
        // size follow userId as in most of the paged models.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<RechargeRecordInBean>>(){}, EasyRequest.getInstance().getService().records(userId,page,size));
    }
}
