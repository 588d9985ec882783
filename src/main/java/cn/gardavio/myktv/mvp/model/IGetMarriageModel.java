/*
 * Model contract that takes a user id and emits one marriage result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;

import io.reactivex.Observable;

public interface IGetMarriageModel {
    Observable<GetMarriageReturnBean> getMarriage(int userId);
}
