/*
 * Declares one lookup from an int showId to a GetUserIdByShowIdReturnBean, delivered through an
 * RxJava Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetUserIdByShowIdReturnBean;

import io.reactivex.Observable;

public interface IGetUserIdByShowIdModel {
    Observable<GetUserIdByShowIdReturnBean> getUserIdByShowId(int showId);
}
