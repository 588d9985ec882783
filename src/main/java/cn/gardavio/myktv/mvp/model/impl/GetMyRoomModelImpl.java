/*
 * Fetches a user's rooms as a GetMyRoomReturnBean. roomId, userId and the int timestamp go to the
 * EasyRequest service unchanged.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetMyRoomModel;

import io.reactivex.Observable;

public class GetMyRoomModelImpl implements IGetMyRoomModel {
    @Override
    public Observable<GetMyRoomReturnBean> getMyRoom(int roomId, int userId, int timestamp) {
        return EasyRequest.getInstance().transition(GetMyRoomReturnBean.class, EasyRequest.getInstance().getService().getMyRoom(roomId,userId,timestamp));
    }
}
