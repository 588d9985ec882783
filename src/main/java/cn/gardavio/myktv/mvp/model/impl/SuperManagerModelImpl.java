/*
 * Wraps two calls, banId and banTalk, that each name a source and a target user and convert the
 * reply to UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ISuperManagerModel;

import io.reactivex.Observable;

public class SuperManagerModelImpl implements ISuperManagerModel {

    /**
     * banId takes a user id first, whereas banTalk takes roomId. Both pass fromUserId before
     * toUserId, and swapping these compiles without error.
     */
    @Override
    public Observable<UserRoomCommonBean> banId(int userId, int fromUserId, int toUserId) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().banId(userId, fromUserId, toUserId)
                );
    }

    @Override
    public Observable<UserRoomCommonBean> banTalk(int roomId, int fromUserId, int toUserId) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().banTalk(roomId, fromUserId, toUserId)
                );
    }
}
