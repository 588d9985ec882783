/*
 * Requests the charge data for a given type from the model and passes the reply to the view.
 * getCharge subscribes an observer to the model's observable for that type and keeps the observer
 * in the CompositeDisposable. The observer calls onRequestStart, then getCharge with the
 * GetChargeReturnBean or onFailure with the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetChargeReturnBean;
import cn.gardavio.myktv.mvp.model.IGetChargeModel;
import cn.gardavio.myktv.mvp.model.impl.GetChargeModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetChargeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 用途：获取商品信息
 */
public class GetChargePresenter extends BasePresenter<IGetChargeView> {
    public static final String TAG = GetChargePresenter.class.getName();
    //用于管理所有的订阅生成的disposable对象
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //获取商品信息Model类
    private IGetChargeModel mIGetChargeModel;

    public GetChargePresenter() {
        mIGetChargeModel = new GetChargeModelImpl();
    }

    public void getCharge(int type) {
        // type is handed to the model as is; the presenter does not check its range, so any int
        // value becomes a request.
        mCompositeDisposable.add(mIGetChargeModel.getCharge(type)
                .subscribeWith(new DisposableObserver<GetChargeReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The view is used unchecked here, as the request starts while it is
                        // attached.
                        getMvpView().onRequestStart();
                    }

                    @Override
                    public void onNext(GetChargeReturnBean getChargeReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getCharge(getChargeReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // No work happens on completion; results and errors are delivered only in
                    // onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
