/*
 * Declares a single RxJava Observable source for a list of GetSceneReturnBean entries.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;

import io.reactivex.Observable;

import java.util.List;

public interface IGetSceneModel {
    Observable<List<GetSceneReturnBean>> getScene();
}
