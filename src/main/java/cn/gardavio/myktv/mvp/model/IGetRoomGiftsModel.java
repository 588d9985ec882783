/*
 * Model contract that takes a room id and emits one room gifts bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;

import io.reactivex.Observable;

public interface IGetRoomGiftsModel {
    Observable<GetRoomGiftsReturnBean> getRoomGifts(int roomId);
}
