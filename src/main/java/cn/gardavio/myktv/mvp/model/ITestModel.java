/*
 * Declares one parameterless call that emits the raw ResponseBase rather than a typed bean.
 */
package cn.gardavio.myktv.mvp.model;

import cn.gardavio.myktv.mvp.http.ResponseBase;

import io.reactivex.Observable;

public interface ITestModel {
    Observable<ResponseBase> testInfo();
}
