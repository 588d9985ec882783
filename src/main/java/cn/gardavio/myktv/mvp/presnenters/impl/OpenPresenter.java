/*
 * Opens a room for a user: open() asks the IOpenModel for an Observable of
 * ActivityRechargeReturnBean, subscribes a DisposableObserver to it and keeps that subscription in
 * a CompositeDisposable. The observer first tells the IOpenView that the request has started. It
 * then forwards either the returned bean or the error to the view, and drops the result when
 * getMvpView() returns null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.ActivityRechargeReturnBean;
import cn.gardavio.myktv.mvp.model.IOpenModel;
import cn.gardavio.myktv.mvp.model.impl.OpenModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IOpenView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 开包厢
 */
public class OpenPresenter extends BasePresenter<IOpenView> {

    public static final String TAG = OpenPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IOpenModel mIOpenModel = new OpenModelImpl();

    public OpenPresenter() {
    }

    /**
     * 开包厢
     *
     * @param uid        用户id
     * @param roomId     房间id
     * @param activityId 活动id
     * @param payType    支付类型
     */
    public void open(int uid, int roomId, int activityId, int payType) {
        // subscribeWith returns the observer itself, which is a Disposable, so the running request
        // is stored in mCompositeDisposable and can be disposed together with any others held
        // there.
        mCompositeDisposable.add(mIOpenModel.open(uid, roomId, activityId, payType).subscribeWith(new DisposableObserver<ActivityRechargeReturnBean>() {
            @Override
            public void onNext(ActivityRechargeReturnBean bean) {
                if (getMvpView() != null) {
                    getMvpView().open(bean);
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
