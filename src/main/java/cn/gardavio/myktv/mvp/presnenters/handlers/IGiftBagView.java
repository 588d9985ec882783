/*
 * Two callbacks: getVipPackageGift passes a GetVipPackageGiftReturnBean, and updateUserGiftPackage
 * passes a UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetVipPackageGiftReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IGiftBagView extends MvpView {

    void getVipPackageGift(GetVipPackageGiftReturnBean response);

    void updateUserGiftPackage(UserRoomCommonBean response);
}
