/*
 * Model contract that reads head data for a user id and saves a headId together with an int named
 * name, emitting the common result on save.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetHeadReturnBean;
import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IGetHeadModel {

    Observable<GetHeadReturnBean> getHead(int userId);

    Observable<UserRoomCommonBean> saveHead(int name, int headId);
}
