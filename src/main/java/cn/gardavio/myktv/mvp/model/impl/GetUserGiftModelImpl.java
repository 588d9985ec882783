/*
 * Requests one page of a user's gift data and returns it as an Observable of
 * GetUserGiftReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetUserGiftReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetUserGiftModel;

import io.reactivex.Observable;

public class GetUserGiftModelImpl implements IGetUserGiftModel {
    @Override
    public Observable<GetUserGiftReturnBean> getUserGift(int userId, final int page) {
        // page is final only to block reassignment inside this method; it and userId pass straight
        // to getUserGift, with no size argument sent.
        return EasyRequest.getInstance().transition(GetUserGiftReturnBean.class, EasyRequest.getInstance().getService().getUserGift(userId,page));
    }
}
