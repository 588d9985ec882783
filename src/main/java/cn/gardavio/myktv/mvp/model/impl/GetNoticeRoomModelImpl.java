/*
 * Fetches room notices for a user, id and room through the EasyRequest service and converts the
 * reply to GetNoticeRoomReturnBean for the caller to subscribe to.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetNoticeRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetNoticeRoomModel;

import io.reactivex.Observable;

public class GetNoticeRoomModelImpl implements IGetNoticeRoomModel {
    @Override
    public Observable<GetNoticeRoomReturnBean> getNoticeRoom(int userId, int id, int roomId) {
        return EasyRequest.getInstance().transition(GetNoticeRoomReturnBean.class,
                EasyRequest.getInstance().getService().getNoticeRoom(userId, id, roomId));
    }
}
