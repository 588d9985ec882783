/*
 * Declares one call with eleven arguments that emits SendGiftReturnBean. Here flag comes last,
 * after the four String extras, unlike sendTrumpet in IInRoomModel.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;

import io.reactivex.Observable;

public interface ISendGiftModel {
    Observable<SendGiftReturnBean> sendGift(int roomId, int userId, int targetUserId, int giftId, int count, int type,
                                            String extra1, String extra2, String extra3, String extra4, int flag);
}
