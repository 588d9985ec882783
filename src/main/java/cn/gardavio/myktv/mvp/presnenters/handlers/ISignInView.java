/*
 * View contract for sign-in: three methods each take one request's own reply type, and MvpView
 * adds the start and failure callbacks.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.SignInDooReturnBean;
import cn.gardavio.myktv.mvp.entity.SignInReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface ISignInView extends MvpView {
    void doo(SignInDooReturnBean signInDooReturnBean);

    void index(SignInReturnBean signInReturnBean);

    void receive(UserRoomCommonBean userRoomCommonBean);
}
