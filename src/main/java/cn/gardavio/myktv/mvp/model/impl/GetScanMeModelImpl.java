/*
 * Requests getScanMe data for one user and one page and returns it through transition as an
 * Observable of GetScanMeReturnBean; no state is held.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetScanMeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetScanMeModel;

import io.reactivex.Observable;

public class GetScanMeModelImpl implements IGetScanMeModel {
    @Override
    public Observable<GetScanMeReturnBean> getScanMe(int userId, int page, int size) {
        // Arguments keep the order userId, page, size, and page and size are forwarded without
        // checks, so zero or negative values go out as given.
        return EasyRequest.getInstance().transition(GetScanMeReturnBean.class, EasyRequest.getInstance().getService().getScanMe(userId,page,size));
    }
}
