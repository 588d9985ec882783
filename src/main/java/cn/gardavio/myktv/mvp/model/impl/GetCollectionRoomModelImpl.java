/*
 * Fetches collected rooms as a GetMyRoomReturnBean, the same type GetMyRoomModelImpl returns.
 * roomId, userId and the int timestamp go to the service unchanged.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetCollectionRoomModel;

import io.reactivex.Observable;

public class GetCollectionRoomModelImpl implements IGetCollectionRoomModel {
    @Override
    public Observable<GetMyRoomReturnBean> getCollectionRoom(int roomId, int userId, int timestamp) {
        return EasyRequest.getInstance().transition(GetMyRoomReturnBean.class,
                EasyRequest.getInstance().getService().getCollectionRoom(roomId,userId,timestamp));
    }
}
