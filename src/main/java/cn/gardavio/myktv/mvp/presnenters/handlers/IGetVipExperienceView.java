/*
 * Single callback that passes the view a GetVipExperienceReturnBean result; extends MvpView.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetVipExperienceReturnBean;

public interface IGetVipExperienceView extends MvpView {

    void getVipExperience(GetVipExperienceReturnBean response);
}
