/*
 * Fetches information for one room id through the EasyRequest service and converts the reply into
 * a GetRoomInfoReturnBean, returned unsubscribed.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomInfoReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetRoomInfoModel;

import io.reactivex.Observable;

public class GetRoomInfoModelImpl implements IGetRoomInfoModel {
    @Override
    public Observable<GetRoomInfoReturnBean> getRoomInfo(int roomId) {
        return EasyRequest.getInstance().transition(GetRoomInfoReturnBean.class,
                EasyRequest.getInstance().getService().getRoomInfo(roomId));
    }
}
