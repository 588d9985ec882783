/*
 * Groups three per-user calls: index yields SignInReturnBean and doo yields SignInDooReturnBean.
 * receive, which also takes an int day, yields UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.SignInDooReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface ISignInModel {
    Observable<SignInReturnBean> index(int userId);

    Observable<UserRoomCommonBean> receive(int userId, int day);

    Observable<SignInDooReturnBean> doo(int userId);
}
