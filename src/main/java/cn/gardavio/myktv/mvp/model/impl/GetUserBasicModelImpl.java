/*
 * Fetches basic user data for a userId and type, mapped through transition into an Observable of
 * GetUserBasicReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetUserBasicModel;

import io.reactivex.Observable;

public class GetUserBasicModelImpl implements IGetUserBasicModel {

    @Override
    public Observable<GetUserBasicReturnBean> getUserBasic(int userId, int type) {
        // Both ints go out in the order userId, type; nothing here checks or interprets the type
        // value.
        return EasyRequest.getInstance().transition(GetUserBasicReturnBean.class, EasyRequest.getInstance().getService().getUserBasic(userId,type));
    }
}
