/*
 * Fetches marriage data for one user id through the EasyRequest service and converts the reply
 * into a GetMarriageReturnBean. The Observable is returned unsubscribed.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetMarriageModel;

import io.reactivex.Observable;

public class GetMarriageModelImpl implements IGetMarriageModel {
    @Override
    public Observable<GetMarriageReturnBean> getMarriage(int userId) {
        return EasyRequest.getInstance().transition(GetMarriageReturnBean.class,
                EasyRequest.getInstance().getService().getMarriage(userId));
    }
}
