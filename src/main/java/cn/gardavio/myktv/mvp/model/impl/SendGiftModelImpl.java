/*
 * Sends one gift request made of eleven fields and converts the reply to SendGiftReturnBean
 * through EasyRequest's transition.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.SendGiftReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.ISendGiftModel;

import io.reactivex.Observable;

public class SendGiftModelImpl implements ISendGiftModel {
    /**
     * All eleven arguments reach the service's sendGift in the order declared. Most are ints or
     * Strings lying side by side, so swapping neighbours such as fromUserId and toUserId compiles
     * silently and changes the request.
     */
    @Override
    public Observable<SendGiftReturnBean> sendGift(int fromUserId, int toUserId, int giftId, int num,
                                                   int roomId, int operType, String fromNickname,
                                                   String fromAvatar, String toNickname, String toAvatar,
                                                   int flag) {
        return EasyRequest.getInstance()
                .transition(
                        SendGiftReturnBean.class,
                        EasyRequest.getInstance().getService().sendGift(fromUserId, toUserId, giftId, num,
                                roomId, operType, fromNickname, fromAvatar, toNickname, toAvatar, flag)
                );
    }
}
