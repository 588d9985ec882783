/*
 * Single callback that hands the view a GetNoticeReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;

public interface IGetNoticeView extends MvpView{

    void getNotice(GetNoticeReturnBean response);
}
