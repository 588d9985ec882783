/*
 * Declares one query that pairs an int user id with a gift id, emitting GetUserGiftReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetUserGiftReturnBean;

import io.reactivex.Observable;

public interface IGetUserGiftModel {
    Observable<GetUserGiftReturnBean> getUserGift(int userId, int giftId);
}
