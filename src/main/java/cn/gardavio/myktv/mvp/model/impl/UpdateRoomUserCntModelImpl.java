/*
 * Sends a room id with a count to the service's updateRoomUserCnt and converts the reply to
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IUpdateRoomUserCntModel;

import io.reactivex.Observable;

public class UpdateRoomUserCntModelImpl implements IUpdateRoomUserCntModel {

    /**
     * cnt is forwarded unchanged, so zero or negative values reach the service as given.
     */
    @Override
    public Observable<UserRoomCommonBean> updateRoomUserCnt(int roomId, int cnt) {
        return EasyRequest.getInstance()
                .transition(
                        UserRoomCommonBean.class,
                        EasyRequest.getInstance().getService().updateRoomUserCnt(roomId, cnt)
                );
    }
}
