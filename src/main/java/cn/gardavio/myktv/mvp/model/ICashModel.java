/*
 * Model contract for a cash application with a code, phone, double amount and type, emitting the
 * common result.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface ICashModel {
    Observable<UserRoomCommonBean> applyCash(int userId, int id, String code, String phone, double cash, int type);
}
