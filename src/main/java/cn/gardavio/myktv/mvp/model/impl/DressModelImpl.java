/*
 * Backs the dress feature with four service calls through EasyRequest. getDecorates and
 * getUserBags decode to DressReturnBean, while payCloths and saveUserBag decode to the shared
 * UserRoomCommonBean. Each method only builds its Observable; none holds state or needs the others
 * called first.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.DressPricesParamBean;
import cn.gardavio.myktv.mvp.entity.DressReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IDressModel;

import io.reactivex.Observable;

public class DressModelImpl implements IDressModel {
    @Override
    public Observable<DressReturnBean> getDecorates(int roomId, int itemType) {
        return EasyRequest.getInstance().transition(DressReturnBean.class, EasyRequest.getInstance().getService().getDecorates(roomId,itemType));
    }

    @Override
    public Observable<DressReturnBean> getUserBags(int userId) {
        return EasyRequest.getInstance().transition(DressReturnBean.class, EasyRequest.getInstance().getService().getUserBags(userId));
    }

    @Override
    public Observable<UserRoomCommonBean> payCloths(DressPricesParamBean bean) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().payCloths(bean));
    }

    @Override
    public Observable<UserRoomCommonBean> saveUserBag(int roomId, String bagIds) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().saveUserBag(roomId,bagIds));
    }
}
