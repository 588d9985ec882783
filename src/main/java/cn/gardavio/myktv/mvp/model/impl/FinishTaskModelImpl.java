/*
 * Reports a finished task for a room through the EasyRequest service and converts the reply to a
 * FinishTaskReturnBean. taskId is passed as a string, unchanged.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.FinishTaskReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IFinishTaskModel;

import io.reactivex.Observable;

public class FinishTaskModelImpl implements IFinishTaskModel {
    @Override
    public Observable<FinishTaskReturnBean> finishTask(int roomId, String taskId) {
        return EasyRequest.getInstance().transition(FinishTaskReturnBean.class,
                EasyRequest.getInstance().getService().finishTask(roomId,taskId));
    }
}
