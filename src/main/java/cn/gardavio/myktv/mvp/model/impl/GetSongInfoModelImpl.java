/*
 * Fetches details for one song by id and exposes the result as an Observable of
 * GetSongInfoReturnBean, with no fields of its own.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetSongInfoReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetSongInfoModel;

import io.reactivex.Observable;

public class GetSongInfoModelImpl implements IGetSongInfoModel {
    @Override
    public Observable<GetSongInfoReturnBean> getSongInfo(int songId) {
        // songId is forwarded unchecked; getInstance is called once for the service call and again
        // for the transition step.
        return EasyRequest.getInstance().transition(GetSongInfoReturnBean.class, EasyRequest.getInstance().getService().getSongInfo(songId));
    }
}
