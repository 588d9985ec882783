/*
 * Manages a room's welcome messages: listing them, adding, editing or deleting one, and sending a
 * whole list back. The list read uses transitionListData with a TypeToken and the others use
 * transition with a class literal. Adding yields a HelloReturnBean while edits and deletes yield
 * UserRoomCommonBean. The class holds no state, so ordering between calls is left to the caller.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.HelloParamItemBean;
import cn.gardavio.myktv.mvp.entity.HelloReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IHelloModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class HelloModelImpl implements IHelloModel {
    @Override
    public Observable<List<HelloReturnBean>> getRoomWelcomeMessage(int roomId) {
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<HelloReturnBean>>(){}, EasyRequest.getInstance().getService().getRoomWelcomeMessage(roomId));
    }

    @Override
    public Observable<UserRoomCommonBean> updateRoomWelcomeMessage(int id, String name) {
        // Only the message id and the new text are sent, with no room id, whereas delete sends
        // both roomId and id.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class, EasyRequest.getInstance().getService().updateRoomWelcomeMessage(id,name));
    }

    @Override
    public Observable<UserRoomCommonBean> deleteRoomWelcomeMessage(int roomId, int id) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class, EasyRequest.getInstance().getService().deleteRoomWelcomeMessage(roomId,id));
    }

    @Override
    public Observable<HelloReturnBean> addRoomWelcomeMessage(int roomId, String content) {
        return EasyRequest.getInstance().transition(HelloReturnBean.class, EasyRequest.getInstance().getService().addRoomWelcomeMessage(roomId,content));
    }

    @Override
    public Observable<UserRoomCommonBean> updateRoomWelcome(List<HelloParamItemBean> list) {
        // The whole list goes in a single request rather than one call per item.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class, EasyRequest.getInstance().getService().updateRoomWelcome(list));
    }

}
