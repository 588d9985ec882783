/*
 * Fetches a list of recommended rooms for IWarlordCommendRoomView through
 * IWarlordCommendRoomModel, given a sex value. warlordCommendRoom subscribes a DisposableObserver
 * and adds it to the CompositeDisposable created in the constructor. The observer forwards start,
 * list and error to the view, and every view call is guarded by a null check on getMvpView().
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.WarlordCommendRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IWarlordCommendRoomModel;
import cn.gardavio.myktv.mvp.model.impl.WarlordCommendRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IWarlordCommendRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class WarlordCommendRoomPresenter extends BasePresenter<IWarlordCommendRoomView> {
    public static final String TAG = WarlordCommendRoomPresenter.class.getName();
    private CompositeDisposable mCompositeDisposable;
    private IWarlordCommendRoomModel mIWarlordCommendRoomModel;

    public WarlordCommendRoomPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIWarlordCommendRoomModel = new WarlordCommendRoomModelImpl();
    }

    /**
     * sex is passed to the model unchanged. The result is a whole list delivered in one onNext
     * call, not item by item.
     */
    public void warlordCommendRoom(int sex) {
        mCompositeDisposable.add(mIWarlordCommendRoomModel.warlordCommendRoom(sex)
                .subscribeWith(new DisposableObserver<List<WarlordCommendRoomReturnBean>>() {
                    @Override
                    public void onNext(List<WarlordCommendRoomReturnBean> warlordCommendRoomReturnBeans) {
                        if (getMvpView() != null) {
                            getMvpView().warlordCommendRoom(warlordCommendRoomReturnBeans);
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

                    // Runs once when the subscription starts. Because of the null check, a request
                    // made while getMvpView() returns null still proceeds, just without
                    // onRequestStart.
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
