/*
 * Fetches notices by type, id and room through the EasyRequest service, with hasTop passed as a
 * plain int flag. The reply is decoded to GetNoticeReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetNoticeReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetNoticeModel;

import io.reactivex.Observable;

public class GetNoticeModelImpl implements IGetNoticeModel {
    @Override
    public Observable<GetNoticeReturnBean> getNotice(int type, int id, int roomId, int hasTop) {
        return EasyRequest.getInstance().transition(GetNoticeReturnBean.class,
                EasyRequest.getInstance().getService().getNotice(type,id,roomId,hasTop));
    }
}
