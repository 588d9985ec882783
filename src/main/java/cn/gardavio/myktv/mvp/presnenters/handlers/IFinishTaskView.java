/*
 * Single callback finishTask that passes the view a FinishTaskReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.FinishTaskReturnBean;

public interface IFinishTaskView extends MvpView {

    void finishTask(FinishTaskReturnBean response);
}
