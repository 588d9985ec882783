/*
 * Model contract that takes a count, id and type and emits the same room list bean as getMyRoom.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

import io.reactivex.Observable;

public interface IGetCollectionRoomModel {
    Observable<GetMyRoomReturnBean> getCollectionRoom(int count, int id, int type);
}
