/*
 * Sends a ban request with user, room and ban time unchanged to the EasyRequest service and maps
 * the reply to the shared UserRoomCommonBean result type.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IBanRoomModel;

import io.reactivex.Observable;

public class BanRoomModelImpl implements IBanRoomModel {
    @Override
    public Observable<UserRoomCommonBean> banRoom(int userId, int roomId, int banTime) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().banRoom(userId, roomId, banTime));
    }
}
