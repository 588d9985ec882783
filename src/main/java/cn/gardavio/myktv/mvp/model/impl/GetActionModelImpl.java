/*
 * Fetches a list of ActionReturnBean by type, id and room, and sends batchAdd requests whose reply
 * becomes UserRoomCommonBean. The two methods share nothing but the EasyRequest service.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.ActionReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IGetActionModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class GetActionModelImpl implements IGetActionModel {
    @Override
    public Observable<List<ActionReturnBean>> getAction(int type, int id, int roomId) {
        // The anonymous TypeToken keeps the List<ActionReturnBean> element type at runtime for
        // list decoding.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<ActionReturnBean>>() {
        }, EasyRequest.getInstance().getService().getAction(type,id,roomId));
    }

    @Override
    public Observable<UserRoomCommonBean> batchAdd(int flag, int meId, int startNum, String listId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,
                EasyRequest.getInstance().getService().batchAdd(flag,meId,startNum,listId));
    }
}
