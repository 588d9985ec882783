/*
 * Single callback that hands the view a list of GetSceneReturnBean.
 */
package cn.gardavio.myktv.mvp.presnenters.handlers;

import cn.gardavio.myktv.mvp.entity.GetSceneReturnBean;

import java.util.List;

public interface IGetSceneView extends MvpView {

    void getScene(List<GetSceneReturnBean> response);
}
