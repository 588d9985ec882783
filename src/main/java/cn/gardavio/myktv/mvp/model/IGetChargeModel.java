/*
 * Model contract that takes a single id and emits one charge result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetChargeReturnBean;

import io.reactivex.Observable;

public interface IGetChargeModel {
    Observable<GetChargeReturnBean> getCharge(int id);
}
