/*
 * Single callback that hands the view a GetUserIdByShowIdReturnBean result; extends MvpView.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetUserIdByShowIdReturnBean;

public interface IGetUserIdByShowIdView extends MvpView {

    void getUserIdByShowId(GetUserIdByShowIdReturnBean response);
}
