/*
 * Model contract that creates a room from its name, type, password, user and mic limits, sex,
 * classify id and head id, emitting the new room's list entry.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetMyRoomReturnBean;

import io.reactivex.Observable;

public interface ICreateRoomModel {
    Observable<GetMyRoomReturnBean.ListBean> createRoom(String name, int type, String pwd, int maxUsers, int maxMICs, int sex, int classifyId, int headId);
}
