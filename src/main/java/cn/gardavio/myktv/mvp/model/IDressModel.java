/*
 * Model contract for dress items. It reads a user's bag or the decorates for a type, saves a bag
 * from an id string, and pays from a prices parameter bean. The reads emit DressReturnBean and the
 * writes emit the common result.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.DressPricesParamBean;
import cn.gardavio.myktv.mvp.entity.DressReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IDressModel {
    Observable<DressReturnBean> getUserBags(int userId);

    Observable<DressReturnBean> getDecorates(int id, int type);

    Observable<UserRoomCommonBean> saveUserBag(int id, String ids);

    Observable<UserRoomCommonBean> payCloths(DressPricesParamBean dressPricesParamBean);
}
