/*
 * Declares a String keyword search that emits a List of the same GetSongListReturnBean used by
 * IGetSongListModel.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface ISearchSongModel {
    Observable<List<GetSongListReturnBean>> searchSong(String keyword);
}
