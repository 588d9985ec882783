/*
 * Fetches a page of data for an id, with page and size values, from the scan-me model and forwards
 * it to the attached IGetScanMeView. Each getScanMe call subscribes a new observer stored in the
 * CompositeDisposable. Start, result and failure are relayed to the view as onRequestStart,
 * getScanMe and onFailure, and each relay is skipped while getMvpView() is null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetScanMeReturnBean;
import cn.gardavio.myktv.mvp.model.IGetScanMeModel;
import cn.gardavio.myktv.mvp.model.impl.GetScanMeModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetScanMeView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 *  谁看过我
 */
public class GetScanMePresenter extends BasePresenter<IGetScanMeView> {
    public static final String TAG = GetScanMePresenter.class.getName();

    private IGetScanMeModel mIGetScanMeModel;
    /**
     * Keeps each request's observer so all outstanding ones can be disposed together.
     */
    private CompositeDisposable mCompositeDisposable;

    public GetScanMePresenter() {
        mIGetScanMeModel = new GetScanMeModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    public void getScanMe(int id , int page , int size){
        // page and size are not validated here; for example, page 0 or a negative size is passed
        // to the model unchanged.
        mCompositeDisposable.add(mIGetScanMeModel.getScanMe(id,page,size)
                .subscribeWith(new DisposableObserver<GetScanMeReturnBean>() {
                    @Override
                    public void onNext(GetScanMeReturnBean getScanMeReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getScanMe(getScanMeReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach onFailure as the original Throwable, and only while a view
                        // is attached.
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    // The view gets no completion callback.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
