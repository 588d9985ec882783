/*
 * View contract for the phone-code flow: the code request returns PhoneCodeReturnBean, while
 * validateCode and createUser both deliver a UserReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.PhoneCodeReturnBean;
import cn.gardavio.myktv.mvp.entity.UserReturnBean;

public interface IUserView extends MvpView {
    void getPhoneCode(PhoneCodeReturnBean phoneCodeReturnBean);

    void validateCode(UserReturnBean createUserReturnBean);

    void createUser(UserReturnBean createUserReturnBean);
}
