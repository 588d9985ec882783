/*
 * Forwards a batch attention request to the EasyRequest service and maps the reply to
 * UserRoomCommonBean. attentionIds travels as one string, passed through without splitting or
 * checking.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IBatchAttentionModel;

import io.reactivex.Observable;

public class BatchAttentionModelImpl implements IBatchAttentionModel {
    @Override
    public Observable<UserRoomCommonBean> batchAttention(int userId, String attentionIds) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().batchAttention(userId,attentionIds));
    }
}
