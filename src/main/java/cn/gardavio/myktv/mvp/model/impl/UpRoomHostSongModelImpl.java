/*
 * Sends a room's song update, made of two strings and a user id, to the service and converts the
 * reply to UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IUpRoomHostSongModel;

import io.reactivex.Observable;

public class UpRoomHostSongModelImpl implements IUpRoomHostSongModel {

    /**
     * orderSong and music are both Strings, so the compiler will not catch them being passed in
     * swapped order.
     */
    @Override
    public Observable<UserRoomCommonBean> upRoomHostSong(int roomId, String orderSong, String music, int userId) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().upRoomHostSong(roomId, orderSong, music, userId)
                );
    }
}
