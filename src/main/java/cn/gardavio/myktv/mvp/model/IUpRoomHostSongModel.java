/*
 * Declares one call taking userId, songName, a String type and roomId, answered by
 * UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

import io.reactivex.Observable;

public interface IUpRoomHostSongModel {
    Observable<UserRoomCommonBean> upRoomHostSong(int userId, String songName, String type, int roomId);
}
