/*
 * Model contract that sends a new play time for a user in a room and emits one result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.AddSongTimeReturnBean;

import io.reactivex.Observable;

public interface IAddSongTimeModel {
    Observable<AddSongTimeReturnBean> addSongTime(int userId, int roomId, long newPlayTime);
}
