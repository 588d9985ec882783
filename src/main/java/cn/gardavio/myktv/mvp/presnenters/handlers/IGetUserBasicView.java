/*
 * Single callback that hands the view a GetUserBasicReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;

public interface IGetUserBasicView extends MvpView {

    void getUserBasic(GetUserBasicReturnBean response);
}
