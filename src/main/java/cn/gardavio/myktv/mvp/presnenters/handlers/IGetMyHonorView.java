/*
 * Single callback getMyHonor that passes the view a MedalReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.MedalReturnBean;

public interface IGetMyHonorView extends MvpView {
    void getMyHonor(MedalReturnBean response);
}
