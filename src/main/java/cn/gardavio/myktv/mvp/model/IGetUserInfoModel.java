/*
 * Declares one query that takes userId and showId as ints, emitting a single
 * GetUserInfoReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetUserInfoReturnBean;

import io.reactivex.Observable;

public interface IGetUserInfoModel {
    Observable<GetUserInfoReturnBean> getUserInfo(int userId, int showId);
}
