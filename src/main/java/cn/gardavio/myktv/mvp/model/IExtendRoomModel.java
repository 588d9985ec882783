/*
 * Model contract that extends a room given duration, rivip, count, price, id and room id, emitting
 * the common result.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IExtendRoomModel {
    Observable<UserRoomCommonBean> extendRoom(int duration, int rivip, int count, int price, int id, int roomId);
}
