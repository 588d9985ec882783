/*
 * Requests a user's basic data by numeric id and sex and hands the result to the attached
 * IGetUserBasicView. getUserBasic passes both ints unchanged to the model and subscribes a
 * DisposableObserver that reports the start, each result and any error to the view. It then stores
 * that observer in the CompositeDisposable. If no view is attached at a callback, that event is
 * dropped.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetUserBasicReturnBean;
import cn.gardavio.myktv.mvp.model.IGetUserBasicModel;
import cn.gardavio.myktv.mvp.model.impl.GetUserBasicModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserBasicView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetUserBasicPresenter extends BasePresenter<IGetUserBasicView> {

    private IGetUserBasicModel mIGetUserBasicModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetUserBasicReturnBean.class.getName();

    public GetUserBasicPresenter() {
        mIGetUserBasicModel = new GetUserBasicModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Each call starts a separate subscription and does not cancel an earlier one, so an earlier
     * request's result can also reach the view.
     */
    public void getUserBasic(int userId, int sex) {
        mCompositeDisposable.add(mIGetUserBasicModel.getUserBasic(userId, sex)
                .subscribeWith(new DisposableObserver<GetUserBasicReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetUserBasicReturnBean getUserBasicReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getUserBasic(getUserBasicReturnBean);
                        }
                    }

                    // onError ends the subscription, so after a failure no further data callback
                    // follows for this call.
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
