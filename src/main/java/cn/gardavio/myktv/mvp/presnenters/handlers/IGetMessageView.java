/*
 * Two callbacks: getMessage hands the view a list of MessageSystemReturnBean, and
 * deleteSystemMessage passes a DeleteSystemMsgReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.DeleteSystemMsgReturnBean;
import cn.gardavio.myktv.mvp.entity.MessageSystemReturnBean;

import java.util.List;

public interface IGetMessageView extends MvpView {

    void getMessage(List<MessageSystemReturnBean> response);

    void deleteSystemMessage(DeleteSystemMsgReturnBean response);
}
