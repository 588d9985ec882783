/*
 * Single callback that passes a list of GetSongListReturnBean, the same type getSongList uses.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;

import java.util.List;

public interface ISearchSongView extends MvpView {

    void searchSong(List<GetSongListReturnBean> response);
}
