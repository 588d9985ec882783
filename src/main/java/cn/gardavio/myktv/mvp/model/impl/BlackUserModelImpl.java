/*
 * Fetches one page of a user's blackUser listing through the EasyRequest service, passing the page
 * number through unchanged, and converts the reply to BlackUserReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.BlackUserReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IBlackUserModel;

import io.reactivex.Observable;

public class BlackUserModelImpl implements IBlackUserModel {
    @Override
    public Observable<BlackUserReturnBean> blackUser(int userId, int page) {
        return EasyRequest.getInstance().transition(BlackUserReturnBean.class, EasyRequest.getInstance().getService().blackUser(userId,page));
    }
}
