/*
 * Groups three sign-in calls, index, doo and receive, each keyed by user id and each wrapped by
 * EasyRequest's transition into a typed Observable. index and doo map to their own reply beans,
 * while receive shares the generic UserRoomCommonBean. The class keeps no state.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.SignInDooReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ISignInModel;

import io.reactivex.Observable;

public class SignInModelImpl implements ISignInModel {
    @Override
    public Observable<SignInReturnBean> index(int userId) {
        return EasyRequest.getInstance()
                .transition(
                        SignInReturnBean.class,
                        EasyRequest.getInstance().getService().index(userId)
                );
    }

    @Override
    public Observable<SignInDooReturnBean> doo(int userId) {
        return EasyRequest.getInstance()
                .transition(
                        SignInDooReturnBean.class,
                        EasyRequest.getInstance().getService().doo(userId)
                );
    }

    /**
     * receive also passes taskId, placed after userId to match the service method's parameter
     * order.
     */
    @Override
    public Observable<UserRoomCommonBean> receive(int userId, int taskId) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().receive(userId, taskId)
                );
    }
}
