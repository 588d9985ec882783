/*
 * View contract receiving the task list reply as one TaskReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.TaskReturnBean;

public interface ITaskListView extends MvpView {

    void taskList(TaskReturnBean taskReturnBean);
}
