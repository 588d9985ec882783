/*
 * Fetches the task list for an int type from the service and turns the reply into one
 * TaskReturnBean through EasyRequest's transition.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.TaskReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ITaskListModel;

import io.reactivex.Observable;

public class TaskListModelImpl implements ITaskListModel {
    /**
     * The type is forwarded unchanged.
     */
    @Override
    public Observable<TaskReturnBean> taskList(int type) {
        return EasyRequest.getInstance()
                .transition(
                        TaskReturnBean.class,
                        EasyRequest.getInstance().getService().taskList(type)
                );
    }
}
