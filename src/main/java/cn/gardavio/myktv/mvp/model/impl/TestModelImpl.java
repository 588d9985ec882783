/*
 * Calls the service's testInfo and hands it to EasyRequest's transition with String.class as the
 * target class, exposing the result as Observable<ResponseBase>.
 */
package cn.gardavio.myktv.mvp.model.impl;

import cn.gardavio.myktv.mvp.http.EasyRequest;
import cn.gardavio.myktv.mvp.http.ResponseBase;
import cn.gardavio.myktv.mvp.model.ITestModel;

import io.reactivex.Observable;

public class TestModelImpl implements ITestModel {
    @Override
    public Observable<ResponseBase> testInfo() {
        return EasyRequest.getInstance().transition(
                String.class,
                EasyRequest.getInstance().getService().testInfo()
        );
    }
}
