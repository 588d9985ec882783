/*
 * Single callback sendGift that hands the view a SendGiftReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;

public interface ISendGiftView extends MvpView {
    void sendGift(SendGiftReturnBean response);
}
