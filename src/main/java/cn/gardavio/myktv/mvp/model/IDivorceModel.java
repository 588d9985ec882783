/*
 * Model contract with one call that takes an id and emits the common result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IDivorceModel {
    Observable<UserRoomCommonBean> divorce(int id);
}
