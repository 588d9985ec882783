/*
 * Two callbacks, day and week, each handing the view a list of DayWeekReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.DayWeekReturnBean;

import java.util.List;

public interface IDayWeekView extends MvpView {

    void day(List<DayWeekReturnBean> response);

    void week(List<DayWeekReturnBean> response);
}
