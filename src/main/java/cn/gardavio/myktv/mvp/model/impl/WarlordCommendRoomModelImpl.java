/*
 * Fetches rooms for a user id from the service's warlordCommendRoom and yields them as a list of
 * WarlordCommendRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.WarlordCommendRoomReturnBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IWarlordCommendRoomModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class WarlordCommendRoomModelImpl implements IWarlordCommendRoomModel {


    public WarlordCommendRoomModelImpl() {
    }


    @Override
    public Observable<List<WarlordCommendRoomReturnBean>> warlordCommendRoom(int userId) {
        // The anonymous TypeToken keeps the List element type that a Class literal loses to
        // erasure, so transitionListData can build the typed list.
        return EasyRequest.getInstance()
                .transitionListData(
                        new TypeToken<List<WarlordCommendRoomReturnBean>>() {
                        },
                        EasyRequest.getInstance().getService().warlordCommendRoom(userId)
                );
    }
}
