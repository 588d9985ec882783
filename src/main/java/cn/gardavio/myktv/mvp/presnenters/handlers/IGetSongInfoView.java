/*
 * Single callback that passes the view a GetSongInfoReturnBean result.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetSongInfoReturnBean;

public interface IGetSongInfoView extends MvpView {
    void getSongInfo(GetSongInfoReturnBean response);
}
