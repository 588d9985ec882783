/*
 * Requests the full button set from the EasyRequest service with no arguments and converts the
 * reply to a GetAllButtonReturnBean. The Observable is returned without being subscribed.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetAllButtonReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetAllButtonModel;

import io.reactivex.Observable;

public class GetAllButtonModelImpl implements IGetAllButtonModel {
    @Override
    public Observable<GetAllButtonReturnBean> getAllButton() {
        return EasyRequest.getInstance().transition(GetAllButtonReturnBean.class,
                EasyRequest.getInstance().getService().getAllButton());
    }
}
