/*
 * Forwards an add-song-time request for a user and room, with songTime as a long, to the
 * EasyRequest service and converts the reply to AddSongTimeReturnBean. It only builds the
 * Observable; subscribing is left to the caller.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.AddSongTimeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IAddSongTimeModel;

import io.reactivex.Observable;

public class AddSongTimeModelImpl implements IAddSongTimeModel {
    @Override
    public Observable<AddSongTimeReturnBean> addSongTime(int userId, int roomId, long songTime) {
        return EasyRequest.getInstance().transition(AddSongTimeReturnBean.class,
                EasyRequest.getInstance().getService().addSongTime(userId, roomId, songTime));
    }
}
