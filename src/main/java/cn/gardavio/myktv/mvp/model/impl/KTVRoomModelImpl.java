/*
 * Pages through rooms for a user as an Observable of KTVRoomReturnBean lists, keeping no state.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IKTVRoomModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class KTVRoomModelImpl implements IKTVRoomModel {
    @Override
    public Observable<List<KTVRoomReturnBean>> getKtvRoom(int userId, int page, int size) {
        // getKtvRoom is served by the service's selectNotFollowRoomByPage, with arguments in
        // userId, page, size order.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<KTVRoomReturnBean>>(){},EasyRequest.getInstance().getService().selectNotFollowRoomByPage(userId,page,size));
    }
}
