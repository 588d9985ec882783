/*
 * Declares one lookup keyed by a String user id, unlike the int ids used elsewhere, emitting
 * GetUserAndRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetUserAndRoomReturnBean;

import io.reactivex.Observable;

public interface IGetUserAndRoomModel {
    Observable<GetUserAndRoomReturnBean> getUserAndRoom(String userId);
}
