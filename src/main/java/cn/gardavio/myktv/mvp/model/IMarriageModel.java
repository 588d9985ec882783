/*
 * Pairs a per-user price read that returns GetMarriagePriceReturnBean with a write. The write
 * takes both user ids, day, marryId and flag, and is answered by UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetMarriagePriceReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IMarriageModel {
    Observable<GetMarriagePriceReturnBean> getMarriagePrice(int userId);

    Observable<UserRoomCommonBean> marriage(int userId, int targetUserId, int day, int marryId, int flag);
}
