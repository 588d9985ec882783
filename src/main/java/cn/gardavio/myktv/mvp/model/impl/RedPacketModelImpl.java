/*
 * Wraps three red-packet server calls as Observables. Each method forwards its arguments unchanged
 * to the service method of the same name. It then hands that call, along with the bean class the
 * reply should become, to EasyRequest's transition. The class keeps no fields and imposes no call
 * order of its own.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.RedPacketReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IRedPacketModel;

import io.reactivex.Observable;

public class RedPacketModelImpl implements IRedPacketModel {


    /**
     * roomId, userId, totalMoney, num and msg pass through in that order with no checks here, so
     * zero or negative amounts reach the service as given.
     */
    @Override
    public Observable<UserRoomCommonBean> redPacketAdd(int roomId, int userId, int totalMoney, int num, String msg) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().redPacketAdd(roomId, userId, totalMoney, num, msg)
                );
    }

    @Override
    public Observable<UserRoomCommonBean> redPacketGrap(int redPacketId, int userId) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().redPacketGrap(redPacketId, userId)
                );
    }

    /**
     * Unlike redPacketAdd and redPacketGrap, which convert to UserRoomCommonBean, this call
     * converts its reply to RedPacketReturnBean.
     */
    @Override
    public Observable<RedPacketReturnBean> redPacketView(int redPacketId, int userId) {
        return EasyRequest.getInstance()
                .transition(
                        RedPacketReturnBean.class,
                        EasyRequest.getInstance().getService().redPacketView(redPacketId, userId)
                );
    }
}
