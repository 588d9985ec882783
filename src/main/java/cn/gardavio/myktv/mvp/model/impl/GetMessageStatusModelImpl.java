/*
 * Fetches message status for one user id through the EasyRequest service and converts the reply to
 * GetMessageStatusReturnBean, leaving subscription to the caller.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetMessageStatusReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetMessageStatusModel;

import io.reactivex.Observable;

public class GetMessageStatusModelImpl implements IGetMessageStatusModel {
    @Override
    public Observable<GetMessageStatusReturnBean> getMessageStatus(int userId) {
        return EasyRequest.getInstance().transition(GetMessageStatusReturnBean.class, EasyRequest.getInstance().getService().getMessageStatus(userId));
    }
}
