/*
 * Pairs a per-user read that returns GetVipPackageGiftReturnBean with an update taking giftId,
 * userId and an int use value. The update answers with UserRoomCommonBean, the result type shared
 * by many of these interfaces.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetVipPackageGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IGiftBagModel {
    Observable<GetVipPackageGiftReturnBean> getVipPackageGift(int userId);

    Observable<UserRoomCommonBean> updateUserGiftPackage(int giftId, int userId, int use);
}
