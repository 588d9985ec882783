/*
 * Single callback that passes the view a GetUserInfoReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetUserInfoReturnBean;

public interface IGetUserInfoView extends MvpView {

    void getUserInfo(GetUserInfoReturnBean response);
}
