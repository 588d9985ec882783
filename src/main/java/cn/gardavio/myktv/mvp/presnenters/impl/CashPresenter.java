/*
 * Submits a cash withdrawal application and passes the UserRoomCommonBean reply to the ICashVView.
 * The subscription joins this class's CompositeDisposable; onStart signals the view at
 * subscription time, onNext delivers the reply, and onError forwards the Throwable to onFailure.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.UserRoomCommonBean;
import cn.gardavio.myktv.mvp.model.ICashModel;
import cn.gardavio.myktv.mvp.model.impl.CashModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.ICashVView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * onStart reaches the view without a null check. Results and failures that arrive after the view
 * is detached are dropped.
 */
public class CashPresenter extends BasePresenter<ICashVView> {
    public static final String TAG = CashPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ICashModel mICashModel = new CashModelImpl();

    /**
     * 申请提现
     *
     * @param count 提现数量
     * @param way   提现方式
     */
    public void applyCash(int id, int userId, String accountName, String account, double count, int way) {
        // All six arguments go to the model unchanged; count is a double with no rounding, range
        // or sign check here, so a 0 or negative amount reaches the model as given.
        mCompositeDisposable.add(mICashModel.applyCash(id, userId, accountName, account, count, way)
                .subscribeWith(new DisposableObserver<UserRoomCommonBean>() {
                    @Override
                    public void onNext(UserRoomCommonBean userRoomCommonBean) {
                        if (getMvpView() != null) {
                            // The view gets the common reply bean, not the amount, and has to read
                            // the outcome from that bean.
                            getMvpView().applyCash(userRoomCommonBean);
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
