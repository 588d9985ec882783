/*
 * Four callbacks: getDecorates and getUserBags each pass a DressReturnBean, while payCloths and
 * saveUserBag pass a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.DressReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IDressView extends MvpView {
    void getDecorates(DressReturnBean response);

    void getUserBags(DressReturnBean response);

    void payCloths(UserRoomCommonBean response);

    void saveUserBag(UserRoomCommonBean response);
}
