/*
 * Declares one per-user query by int user id, emitting a GetVipExperienceReturnBean through an
 * Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetVipExperienceReturnBean;

import io.reactivex.Observable;

public interface IGetVipExperienceModel {
    Observable<GetVipExperienceReturnBean> getVipExperience(int userId);
}
