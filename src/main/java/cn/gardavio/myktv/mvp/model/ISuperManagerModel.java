/*
 * Declares two calls with identical signatures (userId, targetId and type), both answered by
 * UserRoomCommonBean, so only the method name tells them apart.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface ISuperManagerModel {
    Observable<UserRoomCommonBean> banId(int userId, int targetId, int type);

    Observable<UserRoomCommonBean> banTalk(int userId, int targetId, int type);
}
