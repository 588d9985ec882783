/*
 * Single callback applyCash that hands the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface ICashVView extends MvpView {

    void applyCash(UserRoomCommonBean response);
}
