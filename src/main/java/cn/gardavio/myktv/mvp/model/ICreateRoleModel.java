/*
 * Model contract that registers a user from a string id, a sex code and a password, emitting the
 * user bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserReturnBean;

import io.reactivex.Observable;

public interface ICreateRoleModel {
    Observable<UserReturnBean> registerUser(String id, int sex, String password);
}
