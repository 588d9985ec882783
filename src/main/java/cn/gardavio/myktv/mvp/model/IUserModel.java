/*
 * Declares phone-code and user calls: getPhoneCode takes a phone string and yields
 * PhoneCodeReturnBean. validateCode and createUser both yield UserReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.PhoneCodeReturnBean;
import cn.gardavio.myktv.mvp.entity.UserReturnBean;

import io.reactivex.Observable;

public interface IUserModel {
    Observable<PhoneCodeReturnBean> getPhoneCode(String phone);

    /**
     * Takes code before phone, the reverse of the mobile-then-code order in createUser.
     */
    Observable<UserReturnBean> validateCode(String code, String phone);

    Observable<UserReturnBean> createUser(String deviceId, int channel, String deviceOs, String mobile, String code, String deviceType, int appVersion);
}
