/*
 * Single callback that hands the view a list of GetSongListReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetSongListReturnBean;

import java.util.List;

public interface IGetSongListView extends MvpView {

    void getSongList(List<GetSongListReturnBean> response);
}
