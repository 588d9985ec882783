/*
 * Single callback that passes the view a GetUserGiftReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetUserGiftReturnBean;

public interface IGetUserGiftView extends MvpView {

    void getUserGift(GetUserGiftReturnBean response);
}
