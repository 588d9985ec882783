/*
 * Declares one lookup that maps an int song id to an Observable of GetSongInfoReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetSongInfoReturnBean;

import io.reactivex.Observable;

public interface IGetSongInfoModel {
    Observable<GetSongInfoReturnBean> getSongInfo(int songId);
}
