/*
 * Loads one page of withdrawal records for IWithDrawRecordsView through IWithDrawRecordsModel.
 * withDrawRecords passes the paging values to the model's getDrawRecords, subscribes a
 * DisposableObserver, and keeps it in the CompositeDisposable built in the constructor. The
 * observer forwards start, the list of ReChargeRecordOutBean and any error to the view.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.ReChargeRecordOutBean;
import cn.gardavio.myktv.mvp.model.IWithDrawRecordsModel;
import cn.gardavio.myktv.mvp.model.impl.WithDrawRecordsModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IWithDrawRecordsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class WithDrawRecordsPresenter extends BasePresenter<IWithDrawRecordsView> {

    public static final String TAG = WithDrawRecordsPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable;
    private IWithDrawRecordsModel mIWithDrawRecordsModel;

    public WithDrawRecordsPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIWithDrawRecordsModel = new WithDrawRecordsModelImpl();
    }

    /**
     * page, pageSize and type go to the model unchanged and in that order. This class checks none
     * of them, so any bounds or page numbering are up to the model.
     */
    public void withDrawRecords(int page, int pageSize, int type) {
        mCompositeDisposable.add(mIWithDrawRecordsModel.getDrawRecords(page, pageSize, type)
                .subscribeWith(new DisposableObserver<List<ReChargeRecordOutBean>>() {
                    @Override
                    public void onNext(List<ReChargeRecordOutBean> reChargeRecordOutBeans) {
                        // The page arrives as one list in onNext. It is dropped if the view has
                        // detached.
                        if (getMvpView() != null) {
                            getMvpView().withDrawRecords(reChargeRecordOutBeans);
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

                    // Called once on subscription, so onRequestStart reaches the view before the
                    // page or an error.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getMvpView().onRequestStart();
                    }
                }));
    }
}
