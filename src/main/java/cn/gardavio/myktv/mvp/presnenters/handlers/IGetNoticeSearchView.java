/*
 * Single callback that passes a GetNoticeReturnBean, the same bean that getNotice uses.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;

public interface IGetNoticeSearchView extends MvpView{

    void getNoticeSearch(GetNoticeReturnBean response);
}
