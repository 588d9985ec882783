/*
 * Fetches the gifts for an id from the gift model and shows them through the attached
 * IGetRoomGiftsView. Each getRoomGifts call creates a new observer and stores it in the
 * CompositeDisposable. Subscription, result and error become onRequestStart, getRoomGifts and
 * onFailure calls on the view, and each is guarded so it is skipped while getMvpView() returns
 * null.
 */
package cn.gardavio.myktv.mvp.presnenters.impl;

import cn.gardavio.myktv.mvp.entity.GetRoomGiftsReturnBean;
import cn.gardavio.myktv.mvp.model.IGetRoomGiftsModel;
import cn.gardavio.myktv.mvp.model.impl.GetRoomGiftsModelImpl;
import cn.gardavio.myktv.mvp.presnenters.BasePresenter;
import cn.gardavio.myktv.mvp.presnenters.handlers.IGetRoomGiftsView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 获取房间礼物
 */
public class GetRoomGiftsPresenter extends BasePresenter<IGetRoomGiftsView> {
    public static final String TAG = GetRoomGiftsPresenter.class.getName();

    /**
     * Collects the observers of all gift requests, so those still active can be disposed at once.
     */
    private CompositeDisposable mCompositeDisposable;
    private IGetRoomGiftsModel mIGetRoomGiftsModel;

    public GetRoomGiftsPresenter() {
        mCompositeDisposable = new CompositeDisposable();
        mIGetRoomGiftsModel = new GetRoomGiftsModelImpl();
    }

    public void getRoomGifts(int id){
        // The observer returned by subscribeWith doubles as the Disposable that goes into the
        // composite.
        mCompositeDisposable.add(mIGetRoomGiftsModel.getRoomGifts(id)
                .subscribeWith(new DisposableObserver<GetRoomGiftsReturnBean>() {
                    @Override
                    public void onNext(GetRoomGiftsReturnBean getRoomGiftsReturnBean) {
                        if(getMvpView() != null){
                            getMvpView().getRoomGifts(getRoomGiftsReturnBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // An error is forwarded as the raw Throwable; mapping it to a message is
                        // left to the view.
                        if(getMvpView() != null){
                            getMvpView().onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs once at subscription, so onRequestStart always comes before
                        // the result or error for that request.
                        if(getMvpView() != null){
                            getMvpView().onRequestStart();
                        }
                    }
                }));
    }
}
