/*
 * Model contract that sends a task name and status for an id and emits the common result.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IDoTaskModel {
    Observable<UserRoomCommonBean> doTask(int id, String taskName, int taskStatus);
}
