/*
 * Gets user info for a userId and type as an Observable of GetUserInfoReturnBean, with the same
 * argument shape as GetUserBasicModelImpl.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetUserInfoReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetUserInfoModel;

import io.reactivex.Observable;

public class GetUserInfoModelImpl implements IGetUserInfoModel {
    @Override
    public Observable<GetUserInfoReturnBean> getUserInfo(int userId,int type) {
        // type passes unchecked; unlike GetUserBasicModelImpl this calls the service's getUserInfo
        // and yields GetUserInfoReturnBean.
        return EasyRequest.getInstance().transition(GetUserInfoReturnBean.class, EasyRequest.getInstance().getService().getUserInfo(userId,type));
    }
}
