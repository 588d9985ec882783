/*
 * Fetches VIP price data, which takes no argument, and forwards it to the attached
 * IGetVipPriceView. getVipPrice subscribes a DisposableObserver to the model's Observable. Its
 * onStart, onNext and onError call onRequestStart, getVipPrice and onFailure on the view, each
 * only when getMvpView() is not null. The observer is stored in the CompositeDisposable.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetVipPriceReturnBean;
import cn.gardavio.myktv.mvp.model.IGetVipPriceModel;
import cn.gardavio.myktv.mvp.model.impl.GetVipPriceModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVipPriceView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetVipPricePresenter extends BasePresenter<IGetVipPriceView> {

    private IGetVipPriceModel mIGetVipPriceModel;
    /**
     * Holds each request's observer. subscribeWith returns the observer, which is itself a
     * Disposable, so it can be added directly.
     */
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetVipPricePresenter.class.getName();

    public GetVipPricePresenter() {
        mIGetVipPriceModel = new GetVipPriceModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    public void getVipPrice() {
        mCompositeDisposable.add(mIGetVipPriceModel.getVipPrice()
                .subscribeWith(new DisposableObserver<GetVipPriceReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetVipPriceReturnBean getVipPriceReturnBean) {
                        // The view is checked again here, since the one present at onStart may no
                        // longer be returned when the answer arrives.
                        if (getMvpView() != null) {
                            getMvpView().getVipPrice(getVipPriceReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Nothing happens on completion, so the view learns of the result only through
                    // getVipPrice or onFailure.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
