/*
 * Groups three list reads: ads filtered by a String position, hot rooms with no arguments, and a
 * paged per-user room list.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.HallAdReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomHotReturnBean;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IHallModel {
    Observable<List<HallAdReturnBean>> hallAd(String position);

    Observable<List<HallRoomHotReturnBean>> hallHotRoom();

    /**
     * The page and pageSize order matches IKTVRoomModel and IRecordModel.
     */
    Observable<List<HallRoomReturnBean>> hallCommendRoom(int userId, int page, int pageSize);
}
