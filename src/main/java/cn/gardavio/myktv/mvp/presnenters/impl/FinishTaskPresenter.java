/*
 * Reports a user's finished task to the server and hands the reply to the view. finishTask gets an
 * observable from the model for the user id and task key, subscribes an observer to it and stores
 * that observer in the CompositeDisposable. The observer calls onRequestStart on subscribe, then
 * finishTask with the FinishTaskReturnBean or onFailure with the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.FinishTaskReturnBean;
import cn.gardavio.myktv.mvp.model.IFinishTaskModel;
import cn.gardavio.myktv.mvp.model.impl.FinishTaskModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IFinishTaskView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class FinishTaskPresenter extends BasePresenter<IFinishTaskView> {
    public static final String TAG = FinishTaskPresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //完成任务Model类
    private IFinishTaskModel mIFinishTaskModel;

    public FinishTaskPresenter() {
        mIFinishTaskModel = new FinishTaskModelImpl();
    }

    public void finishTask(int userId, String taskKey) {
        // Each call creates a new subscription, so calling finishTask twice sends two requests and
        // the view may get one finishTask callback per reply.
        mCompositeDisposable.add(mIFinishTaskModel.finishTask(userId, taskKey)
                .subscribeWith(new DisposableObserver<FinishTaskReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(FinishTaskReturnBean finishTaskReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().finishTask(finishTaskReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
