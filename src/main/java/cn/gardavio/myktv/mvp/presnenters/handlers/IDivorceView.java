/*
 * Single callback divorce that hands the view a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IDivorceView extends MvpView {

     void divorce(UserRoomCommonBean response);
}
