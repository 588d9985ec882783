/*
 * Reads a user's head options into GetHeadReturnBean and saves one for a room, with that reply
 * decoded as UserRoomCommonBean. The two calls are independent.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetHeadReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetHeadModel;

import io.reactivex.Observable;

public class GetHeadModelImpl implements IGetHeadModel {
    @Override
    public Observable<GetHeadReturnBean> getHead(int userId) {
        return EasyRequest.getInstance().transition(GetHeadReturnBean.class, EasyRequest.getInstance().getService().getHead(userId));
    }

    @Override
    public Observable<UserRoomCommonBean> saveHead(int roomId, int id) {
        // The id sent here is whatever the caller passes; nothing checks it against what getHead
        // returned.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class, EasyRequest.getInstance().getService().saveHead(roomId,id));
    }
}
