/*
 * Two callbacks: getMarriagePrice passes a GetMarriagePriceReturnBean, and marriage passes a
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetMarriagePriceReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IMarriageView extends MvpView {
    void getMarriagePrice(GetMarriagePriceReturnBean response);

    void marriage(UserRoomCommonBean response);
}
