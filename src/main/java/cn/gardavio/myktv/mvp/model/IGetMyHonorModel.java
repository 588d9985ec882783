/*
 * Model contract that takes a user id and emits one medal bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.MedalReturnBean;

import io.reactivex.Observable;

public interface IGetMyHonorModel {
    Observable<MedalReturnBean> getMyHonor(int userId);
}
