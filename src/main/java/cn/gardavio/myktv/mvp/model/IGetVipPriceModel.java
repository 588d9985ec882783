/*
 * Declares a parameterless query that emits one GetVipPriceReturnBean through an RxJava
 * Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;

import io.reactivex.Observable;

public interface IGetVipPriceModel {
    Observable<GetVipPriceReturnBean> getVipPrice();
}
