/*
 * Sends a test request: testInfo() subscribes to ITestModel's Observable of ResponseBase and
 * forwards the response or the error to ITestView.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.http.ResponseBase;
import cn.gardavio.myktv.mvp.model.ITestModel;
import cn.gardavio.myktv.mvp.model.impl.TestModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ITestView;

import io.reactivex.observers.DisposableObserver;

/**
 * 测试
 */
public class TestPresenter extends BasePresenter<ITestView> {

    public static final String TAG = TestPresenter.class.getName();
    private ITestModel mITestModel = new TestModelImpl();

    public TestPresenter() {
    }

    /**
     * 测试请求
     */
    public void testInfo() {
        // mCompositeDisposable is not declared in this class, so it is a field inherited from
        // BasePresenter. This observer has no onStart override, so the view gets no onRequestStart
        // call.
        mCompositeDisposable.add(mITestModel.testInfo().subscribeWith(new DisposableObserver<ResponseBase>() {
            @Override
            public void onNext(ResponseBase responseBase) {
                getMvpView().testInfo(responseBase);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().onFailure(e);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
