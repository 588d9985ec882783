/*
 * Model contract for a room ban action that takes a target, type and id and emits the common
 * result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IBanRoomModel {
    Observable<UserRoomCommonBean> banRoom(int target, int type, int id);
}
