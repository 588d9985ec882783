/*
 * Model contract that takes a room id and two room type ids and emits a room notice bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetNoticeRoomReturnBean;

import io.reactivex.Observable;

public interface IGetNoticeRoomModel {
    Observable<GetNoticeRoomReturnBean> getNoticeRoom(int roomId, int roomTypeId, int roomTypeIdId);
}
