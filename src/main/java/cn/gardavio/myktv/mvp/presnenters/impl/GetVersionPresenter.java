/*
 * Asks the model for version data for a numeric type and forwards it to the attached
 * IGetVersionView. getVersion subscribes a DisposableObserver to the returned Observable and keeps
 * it in the CompositeDisposable. The observer turns the subscription, each emitted bean and an
 * error into onRequestStart, getVersion and onFailure on the view. Every view call is skipped when
 * getMvpView() is null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetVersionReturnBean;
import cn.gardavio.myktv.mvp.model.IGetVersionModel;
import cn.gardavio.myktv.mvp.model.impl.GetVersionModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetVersionView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetVersionPresenter extends BasePresenter<IGetVersionView> {

    private IGetVersionModel mIGetVersionModel;
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetVersionPresenter.class.getName();

    public GetVersionPresenter() {
        mIGetVersionModel = new GetVersionModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The type argument goes to the model unchanged, and this class does nothing else with it.
     */
    public void getVersion(int type) {
        mCompositeDisposable.add(mIGetVersionModel.getVersion(type)
                .subscribeWith(new DisposableObserver<GetVersionReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetVersionReturnBean getVersionReturnBean) {
                        if (getMvpView() != null) {
                            getMvpView().getVersion(getVersionReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // The view is not told of completion, so after a request that emits no bean it
                    // sees only onRequestStart.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
