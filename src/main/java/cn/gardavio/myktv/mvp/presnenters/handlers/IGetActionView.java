/*
 * Two callbacks: batchAdd passes a UserRoomCommonBean, and getAction passes a list of
 * ActionReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.ActionReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import java.util.List;

public interface IGetActionView extends MvpView {

    void batchAdd(UserRoomCommonBean response);

    void getAction(List<ActionReturnBean> response);
}
