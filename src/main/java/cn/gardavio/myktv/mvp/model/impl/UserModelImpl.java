/*
 * Covers phone-based account calls: requesting a code for a phone number, checking a phone and
 * code pair, and creating a user from seven fields. Each forwards its arguments to the service
 * method of the same name and converts the reply with EasyRequest's transition. The code request
 * yields PhoneCodeReturnBean, and the other two yield UserReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.PhoneCodeReturnBean;
import cn.gardavio.myktv.mvp.entity.UserReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IUserModel;

import io.reactivex.Observable;

public class UserModelImpl implements IUserModel {

    @Override
    public Observable<PhoneCodeReturnBean> getPhoneCode(String phone) {
        return EasyRequest.getInstance()
                .transition(
                        PhoneCodeReturnBean.class,
                        EasyRequest.getInstance().getService().getPhoneCode(phone)
                );
    }

    /**
     * The seven arguments pass in declared order. Several are Strings side by side, so a swap
     * still compiles.
     */
    @Override
    public Observable<UserReturnBean> createUser(String phone, int flag, String info, String registerId, String deviceType, String validpass, int userId) {
        return EasyRequest.getInstance()
                .transition(
                        UserReturnBean.class,
                        EasyRequest.getInstance().getService().createUser(phone, flag,info,registerId,deviceType,validpass,userId)
                );
    }

    @Override
    public Observable<UserReturnBean> validateCode(String phone, String code) {
        return EasyRequest.getInstance()
                .transition(
                        UserReturnBean.class,
                        EasyRequest.getInstance().getService().validateCode(phone, code)
                );
    }
}
