/*
 * Single callback registerUser that passes the view a UserReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserReturnBean;

public interface ICreateRoleView extends MvpView {

    void registerUser(UserReturnBean response);
}
