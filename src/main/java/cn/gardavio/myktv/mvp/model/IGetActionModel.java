/*
 * Model contract with two calls: a paged list of action beans filtered by type and room type id,
 * and a batch add that sends ids as one string with a type, room and count.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.ActionReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

import java.util.List;

public interface IGetActionModel {
    Observable<UserRoomCommonBean> batchAdd(int type, int roomId, int count, String ids);

    Observable<List<ActionReturnBean>> getAction(int page, int type, int roomTypeId);

}
