/*
 * Registers a user by passing phone, sex and password straight to the service's registerUser call.
 * The reply is converted into a UserReturnBean for the caller to subscribe to.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ICreateRoleModel;

import io.reactivex.Observable;

public class CreateRoleModelImpl implements ICreateRoleModel {
    @Override
    public Observable<UserReturnBean> registerUser(String phone, int sex, String password) {
        return EasyRequest.getInstance().transition(UserReturnBean.class,
                EasyRequest.getInstance().getService().registerUser(phone,sex,password));
    }
}
