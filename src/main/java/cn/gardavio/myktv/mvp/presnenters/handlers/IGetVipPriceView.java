/*
 * Single callback that hands the view a GetVipPriceReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;

public interface IGetVipPriceView extends MvpView{

    void getVipPrice(GetVipPriceReturnBean response);
}
