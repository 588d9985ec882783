/*
 * Single callback that hands the view a GetMessageStatusReturnBean result; extends MvpView.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetMessageStatusReturnBean;

public interface IGetMessageStatusView extends MvpView {

    void getMessageStatus(GetMessageStatusReturnBean response);
}
