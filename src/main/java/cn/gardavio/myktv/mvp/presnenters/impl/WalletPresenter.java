/*
 * Loads wallet data for IWalletVView through IWalletModel. getPurse subscribes a
 * DisposableObserver to the model's request for the given type and keeps it in the
 * CompositeDisposable built in the constructor. The observer sends start, the WalletReturnBean and
 * any error to the view.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.WalletReturnBean;
import cn.gardavio.myktv.mvp.model.IWalletModel;
import cn.gardavio.myktv.mvp.model.impl.WalletModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IWalletVView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class WalletPresenter extends BasePresenter<IWalletVView> {

    public static final String TAG = WalletPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable;
    private IWalletModel mIWalletModel;

    public WalletPresenter() {
        mIWalletModel = new WalletModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * type is handed straight to the model; this class gives it no range or meaning.
     */
    public void getPurse(int type) {
        mCompositeDisposable.add(mIWalletModel.getPurse(type).subscribeWith(new DisposableObserver<WalletReturnBean>() {
            @Override
            public void onNext(WalletReturnBean walletReturnBean) {
                if (getMvpView() != null) {
                    getMvpView().getPurse(walletReturnBean);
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

            // Fires once at subscription, before any result, so onRequestStart comes first.
            @Override
            protected void onStart() {
                super.onStart();
                getMvpView().onRequestStart();
            }
        }));
    }

}
