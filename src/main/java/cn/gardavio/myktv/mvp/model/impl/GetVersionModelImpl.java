/*
 * Asks for version data for a platform value and returns it as an Observable of
 * GetVersionReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetVersionReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetVersionModel;

import io.reactivex.Observable;

public class GetVersionModelImpl implements IGetVersionModel {
    @Override
    public Observable<GetVersionReturnBean> getVersion(int platform) {
        // platform is sent as given; no comparison against any installed version happens in this
        // class.
        return EasyRequest.getInstance().transition(GetVersionReturnBean.class, EasyRequest.getInstance().getService().getVersion(platform));
    }
}
