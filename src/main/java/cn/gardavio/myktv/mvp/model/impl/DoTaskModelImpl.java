/*
 * Forwards a task request for a room to the EasyRequest service and maps the reply to
 * UserRoomCommonBean. taskIds goes as one string and the type flag is passed unchanged.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IDoTaskModel;

import io.reactivex.Observable;

public class DoTaskModelImpl implements IDoTaskModel {
    @Override
    public Observable<UserRoomCommonBean> doTask(int roomId, String taskIds, int type) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().doTask(roomId,taskIds,type));
    }
}
