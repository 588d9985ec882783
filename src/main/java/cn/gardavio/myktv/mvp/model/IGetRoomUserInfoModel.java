/*
 * Model contract that takes an id and a user id and emits one room user info bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetRoomUserInfoReturnBean;

import io.reactivex.Observable;

public interface IGetRoomUserInfoModel {
    Observable<GetRoomUserInfoReturnBean> getRoomUserInfo(int id, int userId);
}
