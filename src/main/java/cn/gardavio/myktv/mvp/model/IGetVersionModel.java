/*
 * Declares one query selected by an int type, emitting a GetVersionReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetVersionReturnBean;

import io.reactivex.Observable;

public interface IGetVersionModel {
    Observable<GetVersionReturnBean> getVersion(int type);
}
