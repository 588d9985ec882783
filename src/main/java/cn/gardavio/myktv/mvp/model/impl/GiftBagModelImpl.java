/*
 * Reads a user's VIP package gifts and updates a user's gift package, each as one service call
 * wrapped by transition. The read yields GetVipPackageGiftReturnBean and the update yields
 * UserRoomCommonBean; with no state here, this class imposes no order between them.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetVipPackageGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGiftBagModel;

import io.reactivex.Observable;

public class GiftBagModelImpl implements IGiftBagModel {
    @Override
    public Observable<GetVipPackageGiftReturnBean> getVipPackageGift(int userId) {
        return EasyRequest.getInstance().transition(GetVipPackageGiftReturnBean.class,EasyRequest.getInstance().getService().getVipPackageGift(userId));
    }

    @Override
    public Observable<UserRoomCommonBean> updateUserGiftPackage(int userId, int giftId, int giftPackageId) {
        // The service method is named upateUserGiftPackage; the three ids pass through in the same
        // order.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().upateUserGiftPackage(userId,giftId,giftPackageId));
    }
}
