/*
 * Declares one per-user query that emits a List of WarlordCommendRoomReturnBean and, unlike
 * IKTVRoomModel, takes no paging arguments.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.WarlordCommendRoomReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IWarlordCommendRoomModel {
    Observable<List<WarlordCommendRoomReturnBean>> warlordCommendRoom(int userId);
}
