/*
 * Single callback that hands the view an AddSongTimeReturnBean; extends MvpView.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.AddSongTimeReturnBean;

public interface IAddSongTimeView extends MvpView {
    void addSongTime(AddSongTimeReturnBean response);
}
