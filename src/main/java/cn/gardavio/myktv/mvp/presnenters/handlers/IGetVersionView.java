/*
 * Single callback that hands the view a GetVersionReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetVersionReturnBean;

public interface IGetVersionView extends MvpView {

    void getVersion(GetVersionReturnBean response);
}
