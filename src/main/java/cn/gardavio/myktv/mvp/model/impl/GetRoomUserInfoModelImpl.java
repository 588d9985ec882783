/*
 * Wraps one remote lookup of a user's details within a room as an Observable; the class keeps no
 * state, so any instance serves any caller.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetRoomUserInfoModel;

import io.reactivex.Observable;

public class GetRoomUserInfoModelImpl implements IGetRoomUserInfoModel {
    @Override
    public Observable<GetRoomUserInfoReturnBean> getRoomUserInfo(int roomId, int userId) {
        // roomId and userId reach the service in the order they arrive, and the class literal goes
        // along so transition can yield the bean type this method returns.
        return EasyRequest.getInstance().transition(GetRoomUserInfoReturnBean.class, EasyRequest.getInstance().getService().getRoomUserInfo(roomId,userId));
    }
}
