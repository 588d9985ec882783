/*
 * Looks up charge data for one id through the EasyRequest service and decodes the reply into a
 * GetChargeReturnBean. The Observable is returned unsubscribed to the caller.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetChargeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetChargeModel;

import io.reactivex.Observable;

public class GetChargeModelImpl implements IGetChargeModel {
    @Override
    public Observable<GetChargeReturnBean> getCharge(int id) {
        return EasyRequest.getInstance().transition(GetChargeReturnBean.class,
                EasyRequest.getInstance().getService().getCharge(id));
    }
}
