/*
 * Sends a block-user request and, on success, tells the IBlackUserView which pair of ids was
 * involved. The reply body is not passed on; the view receives the same id and black values the
 * caller supplied. Failures go to onFailure, and onStart signals the start of the request on
 * subscription.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.BlackUserReturnBean;
import cn.gardavio.myktv.mvp.model.IBlackUserModel;
import cn.gardavio.myktv.mvp.model.impl.BlackUserModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IBlackUserView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * onStart reaches the view without a null check. Results and failures that arrive after the view
 * is detached are dropped.
 */
public class BlackUserPresenter extends BasePresenter<IBlackUserView> {
    public static final String TAG = BlackUserPresenter.class.getName();
    /**
     * Hides any same-named BasePresenter field; subscriptions from blackUser are collected here.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IBlackUserModel mIBlackUserModel = new BlackUserModelImpl();

    /**
     * 拉黑用户
     *
     * @param id    编号
     * @param black 被拉黑的人
     */
    public void blackUser(int id, int black) {
        // Both ints go to the model unchanged.
        mCompositeDisposable.add(mIBlackUserModel.blackUser(id, black)
                .subscribeWith(new DisposableObserver<BlackUserReturnBean>() {
                    @Override
                    public void onNext(BlackUserReturnBean blackUserReturnBean) {
                        if (getMvpView() != null) {
                            // Uses the captured arguments, not blackUserReturnBean: blackUser(5,
                            // 9) ends in view.blackUser(5, 9) whatever the reply holds.
                            getMvpView().blackUser(id, black);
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

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }
                }));
    }
}
