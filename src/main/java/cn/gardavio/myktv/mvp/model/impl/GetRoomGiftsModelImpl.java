/*
 * Fetches the gifts for one room id through the EasyRequest service and converts the reply into a
 * GetRoomGiftsReturnBean, returned unsubscribed.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetRoomGiftsModel;

import io.reactivex.Observable;

public class GetRoomGiftsModelImpl implements IGetRoomGiftsModel {
    @Override
    public Observable<GetRoomGiftsReturnBean> getRoomGifts(int roomId) {
        return EasyRequest.getInstance().transition(GetRoomGiftsReturnBean.class,
                EasyRequest.getInstance().getService().getRoomGifts(roomId));
    }
}
