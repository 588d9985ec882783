/*
 * Looks up user and room data by a showId string and returns it as an Observable of
 * GetUserAndRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetUserAndRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetUserAndRoomModel;

import io.reactivex.Observable;

public class GetUserAndRoomModelImpl implements IGetUserAndRoomModel {
    @Override
    public Observable<GetUserAndRoomReturnBean> getUserAndRoom(String showId) {
        // showId is a String here, while IGetUserIdByShowIdModelModelImpl takes it as an int; it
        // is forwarded without null or empty checks.
        return EasyRequest.getInstance().transition(GetUserAndRoomReturnBean.class, EasyRequest.getInstance().getService().getUserAndRoom(showId));
    }
}
