/*
 * Searches notices by type, id, keyword, room and status. The reply decodes into the same
 * GetNoticeReturnBean that GetNoticeModelImpl returns, so both can feed one display path.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetNoticeSearchModel;

import io.reactivex.Observable;

public class GetNoticeSearchModelImpl implements IGetNoticeSearchModel {
    @Override
    public Observable<GetNoticeReturnBean> getNoticeSearch(int type, int id, String keyword, int roomId, int status) {
        return EasyRequest.getInstance().transition(GetNoticeReturnBean.class,
                EasyRequest.getInstance().getService().getNoticeSearch(type,id,keyword,roomId,status));
    }
}
