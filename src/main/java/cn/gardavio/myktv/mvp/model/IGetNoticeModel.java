/*
 * Model contract that takes an id, a room id and two room type ids and emits a notice bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;

import io.reactivex.Observable;

public interface IGetNoticeModel {
    Observable<GetNoticeReturnBean> getNotice(int id, int roomId, int roomTypeId, int roomTypeIdId);
}
