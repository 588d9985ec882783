/*
 * Model contract that sends a task name for a user and emits one finish result bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.FinishTaskReturnBean;

import io.reactivex.Observable;

public interface IFinishTaskModel {
    Observable<FinishTaskReturnBean> finishTask(int userId, String taskName);
}
