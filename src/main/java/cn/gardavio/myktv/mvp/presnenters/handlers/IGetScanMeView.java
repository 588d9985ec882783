/*
 * Single callback that passes the view a GetScanMeReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetScanMeReturnBean;

public interface IGetScanMeView extends MvpView {

    void getScanMe(GetScanMeReturnBean response);
}
