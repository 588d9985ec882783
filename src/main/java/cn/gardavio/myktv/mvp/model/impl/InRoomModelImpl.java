/*
 * Groups the room-side requests: inRoom, reading sing users and friends, userRoomSing, adding and
 * deleting permissions, monitorRoomUser, and sending and reading trumpets. Each method forwards
 * its arguments in order to one service call, wrapped by transition for a single bean or by
 * transitionListData with a TypeToken for a list. Four of the nine methods return
 * UserRoomCommonBean. No fields are kept, so this class enforces no order between calls.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.entity.GetTrumpetReturnBean;
import cn.gardavio.myktv.mvp.entity.InFansReturnBean;
import cn.gardavio.myktv.mvp.entity.InRoomReturnBean;
import cn.gardavio.myktv.mvp.entity.MonitorRoomUserReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.model.IInRoomModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;

public class InRoomModelImpl implements IInRoomModel {
    @Override
    public Observable<InRoomReturnBean> inRoom(int roomId, int userId) {
        return EasyRequest.getInstance().transition(InRoomReturnBean.class, EasyRequest.getInstance().getService().inRoom(roomId,userId));
    }

    @Override
    public Observable<List<InFansReturnBean>> getUserRoomSing(int roomId) {
        // The service method is spelled geUserRoomSing; the result uses InFansReturnBean items,
        // the same element type as getFriend.
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<InFansReturnBean>>(){},EasyRequest.getInstance().getService().geUserRoomSing(roomId));
    }

    @Override
    public Observable<UserRoomCommonBean> userRoomSing(int roomId, int type, int userId) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().userRoomSing(roomId,type,userId));
    }

    @Override
    public Observable<UserRoomCommonBean> addRoomPermission(int roomId, int type, int duration) {
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().addRoomPermission(roomId,type,duration));
    }

    @Override
    public Observable<MonitorRoomUserReturnBean> monitorRoomUser(int userId, int roomId, int type, String cause, String way, String time) {
        // cause, way and time are Strings passed as given, so time is neither parsed nor formatted
        // here.
        return EasyRequest.getInstance().transition(MonitorRoomUserReturnBean.class,EasyRequest.getInstance().getService().monitorRoomUser(userId,roomId,type,cause,way,time));
    }

    @Override
    public Observable<UserRoomCommonBean> sendTrumpet(int userId, int roomId, int num, int type, int contentType, String picUrl, String sign, String title, String id) {
        // Nine arguments go out in declared order; the int ones such as num, type and contentType
        // can be swapped at a call site without a compile error.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().sendTrumpet(userId,roomId,num,type,contentType,picUrl,sign,title,id));
    }

    @Override
    public Observable<List<InFansReturnBean>> getFriend(int roomId) {
        return EasyRequest.getInstance().transitionListData(new TypeToken<List<InFansReturnBean>>(){},EasyRequest.getInstance().getService().getFriend(roomId));
    }

    @Override
    public Observable<UserRoomCommonBean> deleteUserPermission(int roomId, int userId) {
        // deleteUserPermission is served by the service's deleteRoomPermission, with roomId then
        // userId.
        return EasyRequest.getInstance().transition(UserRoomCommonBean.class,EasyRequest.getInstance().getService().deleteRoomPermission(roomId,userId));
    }
    @Override
    public Observable<GetTrumpetReturnBean> getTrumpet(int userId) {
        return EasyRequest.getInstance().transition(GetTrumpetReturnBean.class,EasyRequest.getInstance().getService().getTrumpet(userId));
    }

}
