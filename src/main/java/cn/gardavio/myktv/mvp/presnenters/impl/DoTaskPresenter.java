/*
 * Sends one task request for a user and reports its progress to the attached view. doTask asks the
 * model for an observable, subscribes a DisposableObserver to it and keeps that observer in the
 * shared CompositeDisposable. The observer then calls the view's onRequestStart, doTask or
 * onFailure as events arrive.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IDoTaskModel;
import cn.gardavio.myktv.mvp.model.impl.DoTaskModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDoTaskView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class DoTaskPresenter extends BasePresenter<IDoTaskView> {
    public static final String TAG = DoTaskPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //完成任务Model类
    private IDoTaskModel mIDoTaskModel;

    public DoTaskPresenter() {
        mIDoTaskModel = new DoTaskModelImpl();
    }

    public void doTask(int userId, String taskKey, int taskType) {
        // subscribeWith returns the observer it was given, which is itself a Disposable, so adding
        // it here lets every open request of this presenter be disposed of together through the
        // composite.
        mCompositeDisposable.add(mIDoTaskModel.doTask(userId, taskKey, taskType)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            getMvpView().doTask(userRoomCommonBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Left empty: the view hears the outcome only through onNext or onError, so a
                    // stream that completes without a value leaves the view with onRequestStart
                    // and nothing after it.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
