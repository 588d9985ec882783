/*
 * Looks up user-and-room data for a string user id and passes the result, or any error, to the
 * attached IGetUserAndRoomView. getUserAndRoom subscribes an observer to the model's Observable.
 * The observer signals onRequestStart on subscription, delivers each emitted bean through
 * getUserAndRoom and reports failure through onFailure. Every callback first checks getMvpView(),
 * so a detached view simply misses the events.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetUserAndRoomReturnBean;
import cn.gardavio.myktv.mvp.model.IGetUserAndRoomModel;
import cn.gardavio.myktv.mvp.model.impl.GetUserAndRoomModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetUserAndRoomView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GetUserAndRoomPresenter extends BasePresenter<IGetUserAndRoomView> {

    private IGetUserAndRoomModel mIGetUserAndRoomModel;
    /**
     * Collects the observer of every request. subscribeWith returns the observer itself, and it is
     * a Disposable, so it can be added directly.
     */
    private CompositeDisposable mCompositeDisposable;

    public static final String TAG = GetUserAndRoomPresenter.class.getName();

    public GetUserAndRoomPresenter() {
        mIGetUserAndRoomModel = new GetUserAndRoomModelImpl();
        mCompositeDisposable = new CompositeDisposable();
    }

    public void getUserAndRoom(String userId) {
        mCompositeDisposable.add(mIGetUserAndRoomModel.getUserAndRoom(userId)
                .subscribeWith(new DisposableObserver<GetUserAndRoomReturnBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (getMvpView() != null) {
                            getMvpView().onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(GetUserAndRoomReturnBean getUserAndRoomReturnBean) {
                        if (getMvpView() != null)
                            getMvpView().getUserAndRoom(getUserAndRoomReturnBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null)
                            getMvpView().onFailure(e);
                    }

                    // Completion is not forwarded, so the view hears only onRequestStart, the data
                    // callback and onFailure.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
