/*
 * Model contract that takes a type, id and user id and emits a room list bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

import io.reactivex.Observable;

public interface IGetMyRoomModel {
    Observable<GetMyRoomReturnBean> getMyRoom(int type, int id, int userId);
}
