/*
 * Model contract that takes a room id and emits one room info bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetRoomInfoReturnBean;

import io.reactivex.Observable;

public interface IGetRoomInfoModel {
    Observable<GetRoomInfoReturnBean> getRoomInfo(int roomId);
}
