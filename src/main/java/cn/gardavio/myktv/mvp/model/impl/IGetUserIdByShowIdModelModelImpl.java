/*
 * Resolves a user id from an int showId, returning the result as an Observable of
 * GetUserIdByShowIdReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetUserIdByShowIdReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetUserIdByShowIdModel;

import io.reactivex.Observable;

public class IGetUserIdByShowIdModelModelImpl implements IGetUserIdByShowIdModel{
    @Override
    public Observable<GetUserIdByShowIdReturnBean> getUserIdByShowId(int showId) {
        // showId is an int here, whereas GetUserAndRoomModelImpl takes it as a String.
        return EasyRequest.getInstance().transition(GetUserIdByShowIdReturnBean.class, EasyRequest.getInstance().getService().getUserIdByShowId(showId));
    }
}
