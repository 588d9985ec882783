/*
 * Model contract that takes a room id and an id and emits one black-user result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.BlackUserReturnBean;

import io.reactivex.Observable;

public interface IBlackUserModel {
    Observable<BlackUserReturnBean> blackUser(int roomId, int id);
}
