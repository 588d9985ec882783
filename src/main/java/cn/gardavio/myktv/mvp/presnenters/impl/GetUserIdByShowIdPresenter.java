/*
 * Sends an int show id to the model and forwards the GetUserIdByShowIdReturnBean it emits, or its
 * error, to the attached view. getUserIdByShowId subscribes a DisposableObserver. RxJava calls its
 * onStart once when the subscription is made, then onNext for each item, then at most one terminal
 * onError or onComplete. All three view calls check getMvpView() first.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetUserIdByShowIdReturnBean;
import cn.gardavio.myktv.mvp.model.IGetUserIdByShowIdModel;
import cn.gardavio.myktv.mvp.model.impl.IGetUserIdByShowIdModelModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserIdByShowIdView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetUserIdByShowIdPresenter extends BasePresenter<IGetUserIdByShowIdView> {

    private IGetUserIdByShowIdModel mIGetUserIdByShowIdModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetUserIdByShowIdPresenter.class.getName();

    public GetUserIdByShowIdPresenter() {
        // Both fields are set only here and never reassigned, so each presenter keeps one model
        // and one disposable container for its lifetime.
        mCompositeDisposable = new CompositeDisposable();
        mIGetUserIdByShowIdModel = new IGetUserIdByShowIdModelModelImpl();
    }

    /**
     * The show id is passed to the model unchanged, and a repeated call adds a second subscription
     * beside the first.
     */
    public void getUserIdByShowId(int showId) {
        mCompositeDisposable.add(mIGetUserIdByShowIdModel.getUserIdByShowId(showId)
                .subscribeWith(new DisposableObserver<GetUserIdByShowIdReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetUserIdByShowIdReturnBean getUserIdByShowIdReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getUserIdByShowId(getUserIdByShowIdReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // No completion callback reaches the view.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
