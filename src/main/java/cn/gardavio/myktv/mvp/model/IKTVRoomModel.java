/*
 * Declares one paged per-user room-list query that emits a List of KTVRoomReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IKTVRoomModel {
    Observable<List<KTVRoomReturnBean>> getKtvRoom(int userId, int page, int pageSize);
}
