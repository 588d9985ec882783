/*
 * Model contract that takes an id, a user id and a type and emits one GetScanMeReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetScanMeReturnBean;

import io.reactivex.Observable;

public interface IGetScanMeModel {
    Observable<GetScanMeReturnBean> getScanMe(int id, int userId, int type);
}
