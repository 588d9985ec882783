/*
 * View contract receiving the reply of the upRoomHostSong request as UserRoomCommonBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;

public interface IUpRoomHostSongView extends MvpView {
    void upRoomHostSong(UserRoomCommonBean userRoomCommonBean);
}
