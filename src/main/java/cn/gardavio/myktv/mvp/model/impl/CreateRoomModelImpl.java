/*
 * Creates a room by forwarding eight arguments by position to the service's createRoom call. Six
 * of them are int, so reordering them here would still compile but send wrong values. The reply
 * becomes a single GetMyRoomReturnBean.ListBean, not a whole GetMyRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ICreateRoomModel;

import io.reactivex.Observable;

public class CreateRoomModelImpl implements ICreateRoomModel {
    @Override
    public Observable<GetMyRoomReturnBean.ListBean> createRoom(String meText, int roomId, String mePassword, int modeType, int createType, int roomType, int isHoldShop, int userId) {
        return EasyRequest.getInstance().transition(GetMyRoomReturnBean.ListBean.class, EasyRequest.getInstance().getService().createRoom(meText,roomId,mePassword,modeType,createType,roomType,isHoldShop,userId));
    }
}
