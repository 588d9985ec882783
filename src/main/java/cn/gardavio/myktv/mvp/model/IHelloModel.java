/*
 * Declares read, add, bulk update, single update and delete calls on room welcome messages. Reads
 * and adds yield HelloReturnBean, while the three writes yield UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.HelloParamItemBean;
import cn.gardavio.myktv.mvp.entity.HelloReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

import java.util.List;

public interface IHelloModel {
    Observable<List<HelloReturnBean>> getRoomWelcomeMessage(int userId);

    Observable<HelloReturnBean> addRoomWelcomeMessage(int userId, String content);

    /**
     * Unlike the other calls, this takes no userId, so the whole edit travels in the
     * HelloParamItemBean list.
     */
    Observable<UserRoomCommonBean> updateRoomWelcome(List<HelloParamItemBean> items);

    /**
     * Takes userId and content but no message id, unlike deleteRoomWelcomeMessage, which also
     * needs an int id.
     */
    Observable<UserRoomCommonBean> updateRoomWelcomeMessage(int userId, String content);

    Observable<UserRoomCommonBean> deleteRoomWelcomeMessage(int userId, int id);
}
