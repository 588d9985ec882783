/*
 * Declares a parameterless source that emits a List of GetSongListReturnBean through an RxJava
 * Observable.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IGetSongListModel {
    Observable<List<GetSongListReturnBean>> getSongList();
}
