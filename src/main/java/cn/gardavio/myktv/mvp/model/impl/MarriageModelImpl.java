/*
 * Handles two marriage requests: a price read for one user and a marriage action between userId
 * and userId1 with a type, ring id and price id. The read yields GetMarriagePriceReturnBean and
 * the action UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetMarriagePriceReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IMarriageModel;

import io.reactivex.Observable;

public class MarriageModelImpl implements IMarriageModel {

    @Override
    public Observable<GetMarriagePriceReturnBean> getMarriagePrice(int userId) {
        return EasyRequest.getInstance().transition(GetMarriagePriceReturnBean.class,EasyRequest.getInstance().getService().getMarriagePrice(userId));
    }

    @Override
    public Observable<UserRoomCommonBean> marriage(int userId, int userId1, int type, int ringId, int priceId) {
        // No state links this call to getMarriagePrice, so priceId is not checked against a prior
        // read here.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().marriage(userId,userId1,type,ringId,priceId));
    }
}
