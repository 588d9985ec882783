/*
 * Fetches a user's gifts for a numeric id and type and reports them to the attached
 * IGetUserGiftView. getUserGift subscribes to the model's Observable with an observer whose
 * onStart, onNext and onError call onRequestStart, getUserGift and onFailure on the view. Its
 * onComplete does nothing. The observer is added to the presenter's CompositeDisposable.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetUserGiftReturnBean;
import cn.gardavio.myktv.mvp.model.IGetUserGiftModel;
import cn.gardavio.myktv.mvp.model.impl.GetUserGiftModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserGiftView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetUserGiftPresenter extends BasePresenter<IGetUserGiftView> {

    private IGetUserGiftModel mIGetUserGiftModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetUserGiftPresenter.class.getName();

    public GetUserGiftPresenter() {
        mIGetUserGiftModel = new GetUserGiftModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    public void getUserGift(int userId, int type) {
        mCompositeDisposable.add(mIGetUserGiftModel.getUserGift(userId, type)
                .subscribeWith(new DisposableObserver<GetUserGiftReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This call is unguarded, unlike the other two callbacks. getMvpView()
                        // must return a view when getUserGift subscribes, since onStart runs
                        // during that subscription.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(GetUserGiftReturnBean getUserGiftReturnBeen) {
                        // If the model emits several beans, the view receives each in turn. If it
                        // emits none before completing, the view sees only onRequestStart.
                        if (getMvpView() != null) {
                            getMvpView().getUserGift(getUserGiftReturnBeen);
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
