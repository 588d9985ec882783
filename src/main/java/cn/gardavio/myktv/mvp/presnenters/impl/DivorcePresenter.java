/*
 * Sends a divorce request for a target user id and reports the UserRoomCommonBean reply to the
 * IDivorceView. The observer is added to this class's CompositeDisposable; subscribing runs
 * onStart, which signals the view, then the reply goes to divorce or the error to onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.IDivorceModel;
import cn.gardavio.myktv.mvp.model.impl.DivorceModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IDivorceView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * onStart reaches the view without a null check. Results and failures that arrive after the view
 * is detached are dropped.
 */
public class DivorcePresenter extends BasePresenter<IDivorceView> {
    public static final String TAG = DivorcePresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IDivorceModel mIDivorceModel = new DivorceModelImpl();

    /**
     * 离婚
     *
     * @param id 被离婚用户id
     */
    public void divorce(int id) {
        // Only the id argument is passed; the presenter adds nothing else to the request.
        mCompositeDisposable.add(mIDivorceModel.divorce(id).subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
            @Override
            public void onNext(UserRoomCommonBean userRoomCommonBean) {
                if (getMvpView() != null) {
                    getMvpView().divorce(userRoomCommonBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().onFailure(e);
                }
            }

            // Completion has no view callback; the view learns the request ended through divorce
            // or onFailure.
            @Override
            public void onComplete() {
            }

            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }
}
