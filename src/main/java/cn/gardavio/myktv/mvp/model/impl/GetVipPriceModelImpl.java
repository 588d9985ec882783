/*
 * Retrieves VIP price data, taking no arguments, as an Observable of GetVipPriceReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetVipPriceModel;

import io.reactivex.Observable;

public class GetVipPriceModelImpl implements IGetVipPriceModel {
    @Override
    public Observable<GetVipPriceReturnBean> getVipPrice() {
        // No user id is sent, so the request carries nothing specific to the caller.
        return EasyRequest.getInstance().transition(GetVipPriceReturnBean.class, EasyRequest.getInstance().getService().getVipPrice());
    }
}
