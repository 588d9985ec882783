/*
 * Requests the GetMarriageReturnBean for one user from the model and passes it to the view.
 * getMarriage subscribes an observer to the model's observable for the user id and keeps it in the
 * CompositeDisposable. The observer reports onRequestStart on subscribe, then getMarriage with the
 * bean or onFailure with the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetMarriageReturnBean;
import cn.gardavio.myktv.mvp.model.IGetMarriageModel;
import cn.gardavio.myktv.mvp.model.impl.GetMarriageModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetMarriageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetMarriagePresenter extends BasePresenter<IGetMarriageView> {
    public static final String TAG = GetMarriagePresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //婚介所Model功能类
    private IGetMarriageModel mIGetMarriageModel;

    public GetMarriagePresenter() {
        mIGetMarriageModel = new GetMarriageModelImpl();
    }

    public void getMarriage(int userId) {
        // Repeated calls are not merged: each one adds a new observer to the composite and
        // produces its own callbacks.
        mCompositeDisposable.add(mIGetMarriageModel.getMarriage(userId)
                .subscribeWith(new DisposableObserver<GetMarriageReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The view is used unchecked here, as the request starts while it is
                        // attached.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(GetMarriageReturnBean getMarriageReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getMarriage(getMarriageReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Nothing is reported on completion; only onNext and onError reach the view.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
