/*
 * Fetches a user's VIP experience data by userId, delivered as an Observable of
 * GetVipExperienceReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetVipExperienceReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetVipExperienceModel;

import io.reactivex.Observable;

public class GetVipExperienceModelImpl implements IGetVipExperienceModel {
    @Override
    public Observable<GetVipExperienceReturnBean> getVipExperience(int userId) {
        // The service call builds the request, and transition with the bean class turns it into
        // the typed Observable this method returns.
        return EasyRequest.getInstance().transition(GetVipExperienceReturnBean.class, EasyRequest.getInstance().getService().getVipExperience(userId));
    }
}
