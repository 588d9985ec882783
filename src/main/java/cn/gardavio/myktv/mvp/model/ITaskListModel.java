/*
 * Declares one per-user query that emits a TaskReturnBean through an Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.TaskReturnBean;

import io.reactivex.Observable;

public interface ITaskListModel {
    Observable<TaskReturnBean> taskList(int userId);
}
