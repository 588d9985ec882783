/*
 * Sends a divorce request for one user id through the EasyRequest service and converts the reply
 * to UserRoomCommonBean. Subscription and error handling are left to the caller.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IDivorceModel;

import io.reactivex.Observable;

public class DivorceModelImpl implements IDivorceModel {
    @Override
    public Observable<UserRoomCommonBean> divorce(int userId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().divorce(userId));
    }
}
