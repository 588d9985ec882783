/*
 * Runs one recharge request for the view. kMoneyRecharge subscribes a DisposableObserver to the
 * IKMoneyRechargeModel observable and tracks it in a CompositeDisposable. It then forwards
 * onRequestStart, the ActivityRechargeReturnBean reply or the error to IKMoneyRechargeView, each
 * only while getMvpView() is non-null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.model.IKMoneyRechargeModel;
import cn.gardavio.myktv.mvp.model.impl.KMoneyRechargeModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IKMoneyRechargeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class KMoneyRechargePresenter extends BasePresenter<IKMoneyRechargeView> {
    public static final String TAG = KMoneyRechargePresenter.class.getName();

    private IKMoneyRechargeModel mIKMoneyRechargeModel;
    private CompositeDisposable mCompositeDisposable;

    public KMoneyRechargePresenter() {
        mIKMoneyRechargeModel = new KMoneyRechargeModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * All five ints go to the model unchanged and in order; payment_amount has no sign or range
     * check here, so zero or negative amounts reach the model as given.
     */
    public void kMoneyRecharge(int userId, int orderId, int payment_amount, int payment_channel, int payment_way) {
        mCompositeDisposable.add(mIKMoneyRechargeModel.kMoneyRecharge(userId, orderId, payment_amount, payment_channel, payment_way)
                .subscribeWith(new DisposableObserver<ActivityRechargeReturnBean>() {
                    @Override
                    public void onNext(ActivityRechargeReturnBean activityRechargeReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().kMoneyRecharge(activityRechargeReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is not forwarded, so the view hears back only through
                    // kMoneyRecharge or onFailure.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
