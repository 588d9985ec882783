/*
 * Model contract with one parameterless call that emits a single GetAllButtonReturnBean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.entity.GetAllButtonReturnBean;

import io.reactivex.Observable;

public interface IGetAllButtonModel {
    Observable<GetAllButtonReturnBean> getAllButton();

}
