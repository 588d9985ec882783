/*
 * Declares one lookup taking two int ids, targetUserId first and userId second, emitting
 * GetUserBasicReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;

import io.reactivex.Observable;

public interface IGetUserBasicModel {
    Observable<GetUserBasicReturnBean> getUserBasic(int targetUserId, int userId);
}
