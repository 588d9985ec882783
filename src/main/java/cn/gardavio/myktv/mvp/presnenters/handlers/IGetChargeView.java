/*
 * Single callback that passes the view a GetChargeReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetChargeReturnBean;

public interface IGetChargeView extends MvpView{

    void getCharge(GetChargeReturnBean response);
}
