/*
 * Serves three list feeds, ads by type, recommended rooms by page and hot rooms, each an
 * Observable of a bean list built by transitionListData from a TypeToken and a service call; no
 * state is shared.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IHallModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class HallModelImpl implements IHallModel {
    @Override
    public Observable<List<HallAdReturnBean>> hallAd(String type) {
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<HallAdReturnBean>>(){},EasyRequest.getInstance().getService().hallAd(type));
    }

    @Override
    public Observable<List<HallRoomReturnBean>> hallCommendRoom(int size, int page, int userId) {
        // The order size, page, userId differs from the userId, page, size order used by the other
        // paged models here, so callers must match it.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<HallRoomReturnBean>>(){},EasyRequest.getInstance().getService().hallCommendRoom(size,page,userId));
    }

    @Override
    public Observable<List<HallRoomHotReturnBean>> hallHotRoom() {
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<HallRoomHotReturnBean>>(){},EasyRequest.getInstance().getService().hallHotRoom());
    }



}
