/*
 * Single callback that passes the view a GetMarriageReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;

public interface IGetMarriageView extends MvpView {

    void getMarriage(GetMarriageReturnBean response);
}
