/*
 * Model contract that takes an id and a room id and emits one room price bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetRoomPriceReturnBean;

import io.reactivex.Observable;

public interface IGetRoomPriceModel {
    Observable<GetRoomPriceReturnBean> getRoomPrice(int id, int roomId);
}
