/*
 * Model contract that takes an id and emits one message status bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetMessageStatusReturnBean;

import io.reactivex.Observable;

public interface IGetMessageStatusModel {
    Observable<GetMessageStatusReturnBean> getMessageStatus(int id);
}
