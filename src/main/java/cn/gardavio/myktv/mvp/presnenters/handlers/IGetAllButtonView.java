/*
 * Single callback that hands the view a GetAllButtonReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetAllButtonReturnBean;

public interface IGetAllButtonView extends MvpView{

    void getAllButton(GetAllButtonReturnBean response);
}
