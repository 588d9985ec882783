/*
 * Loads one page of recharge records: records() passes the caller's two ids and the page number to
 * IRecordModel and subscribes to the returned Observable. The subscription is kept in
 * mCompositeDisposable. The view gets onRequestStart on subscription, then either the record list
 * or the error.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.RechargeRecordInBean;
import cn.gardavio.myktv.mvp.model.IRecordModel;
import cn.gardavio.myktv.mvp.model.impl.RecordsModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IRecordsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 充值记录
 */
public class RecordsPresenter extends BasePresenter<IRecordsView> {

    public static final String TAG = RecordsPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private IRecordModel mIRecordModel = new RecordsModelImpl();

    public RecordsPresenter() {
    }

    /**
     * 充值记录
     *
     * @param uid    用户id
     * @param userId 用户id
     * @param page   页码
     */
    public void records(int uid, int userId, int page) {
        mCompositeDisposable.add(mIRecordModel.records(uid, userId, page).subscribeWith(new DisposableObserver<List<RechargeRecordInBean>>() {
            @Override
            public void onNext(List<RechargeRecordInBean> list) {
                // The list reaches the view exactly as the model emitted it; a null view drops it.
                if (getMvpView() != null) getMvpView().records(list);
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) getMvpView().onFailure(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onStart() {
                super.onStart();
                // onStart runs once when subscribeWith subscribes, before any onNext or onError,
                // so the view hears about the request before any result.
                getMvpView().onRequestStart();
            }
        }));
    }
}
