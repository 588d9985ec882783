/*
 * Extends a room by forwarding room id, days, money, couponSumary, couponWay and user id to the
 * service in that order. The values are not checked, and the reply is mapped to
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IExtendRoomModel;

import io.reactivex.Observable;

public class ExtendRoomModelImpl implements IExtendRoomModel {
    @Override
    public Observable<UserRoomCommonBean> extendRoom(int roomId, int days, int money, int couponSumary, int couponWay, int userId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().extendRoom(roomId,days,money,couponSumary,couponWay,userId));
    }
}
