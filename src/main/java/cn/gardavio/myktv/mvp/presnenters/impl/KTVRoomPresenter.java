/*
 * Loads room listings for the view. getKtvRoom subscribes a DisposableObserver to the
 * IKTVRoomModel observable and keeps it in a CompositeDisposable. It sends the list of
 * KTVRoomReturnBean, or the error, to IKTVRoomView.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.KTVRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IKTVRoomModel;
import cn.gardavio.myktv.mvp.model.impl.KTVRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IKTVRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class KTVRoomPresenter extends BasePresenter<IKTVRoomView> {
    public static final String TAG = KTVRoomPresenter.class.getName();

    private CompositeDisposable mCompositeDisposable;
    private IKTVRoomModel mIKTVRoomModel;

    public KTVRoomPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIKTVRoomModel = new KTVRoomModelImpl();
    }

    /**
     * count, pageallcount and need_foodmenu go to the model unchanged; the reply arrives as one
     * list in a single getKtvRoom call, and an empty list still produces that call.
     */
    public void getKtvRoom(int count, int pageallcount, int need_foodmenu) {
        mCompositeDisposable.add(mIKTVRoomModel.getKtvRoom(count, pageallcount, need_foodmenu)
                .subscribeWith(new DisposableObserver<List<KTVRoomReturnBean>>() {

                    // A result that arrives after the view is detached is dropped.
                    @Override
                    public void onNext(List<KTVRoomReturnBean> ktvRoomReturnBeans) {
                        if (getMvpView() != null) {
                            getMvpView().getKtvRoom(ktvRoomReturnBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onFailure(e);
                        }
                    }

                    // Completion is not passed on to the view.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Unlike onNext and onError, this call has no null check, so getMvpView()
                        // must return a view at the moment getKtvRoom subscribes.
                        getMvpView().onRequestStart();
                    }
                }));
    }
}
