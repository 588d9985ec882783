/*
 * View contract receiving the user-info update reply as a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IUpdateUserInfoView extends MvpView {

    void updateUserInfo(UserRoomCommonBean userRoomCommonBean);
}
