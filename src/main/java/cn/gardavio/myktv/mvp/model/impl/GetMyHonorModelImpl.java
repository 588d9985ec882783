/*
 * Fetches honor data for a room through the EasyRequest service. Note that the reply decodes into
 * MedalReturnBean, not a type named after honor.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.MedalReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetMyHonorModel;

import io.reactivex.Observable;

public class GetMyHonorModelImpl implements IGetMyHonorModel {
    @Override
    public Observable<MedalReturnBean> getMyHonor(int roomId) {
        return EasyRequest.getInstance().transition(MedalReturnBean.class,
                EasyRequest.getInstance().getService().getMyHonor(roomId));
    }
}
