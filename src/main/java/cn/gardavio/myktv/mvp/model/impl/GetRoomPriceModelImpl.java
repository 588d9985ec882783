/*
 * Looks up a room price for a number of days and a type through the EasyRequest service. The reply
 * is converted to GetRoomPriceReturnBean, with no checks on the arguments.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetRoomPriceModel;

import io.reactivex.Observable;

public class GetRoomPriceModelImpl implements IGetRoomPriceModel {
    @Override
    public Observable<GetRoomPriceReturnBean> getRoomPrice(int days, int type) {
        return EasyRequest.getInstance().transition(GetRoomPriceReturnBean.class,
                EasyRequest.getInstance().getService().getRoomPrice(days,type));
    }
}
